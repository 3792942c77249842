/*
 * Starts the app as a launcher tap would. The stub server comes up, the manifest's launch intent
 * is resolved to an activity class, and that activity is created with the real application. The
 * test then follows up to three screens, each started by the one before, and saves what the last
 * one shows under target/start: a PNG of its window and a text file of its visible texts. The
 * texts are also printed.
 */
package com.eltarix.quitcrackserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start (README): the server replacement, then the manifest's launcher with the real application, as the home
 * screen starts it; follows the screens it opens and writes what the last one shows to target/start/ (PNG + texts).
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppRun.begin();
        Context app = RuntimeEnvironment.getApplication();
        // The intent comes from the package manager, so the activity started is the one the
        // manifest marks as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Activity activity = AppRun.start((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
        // The condition holds at once, so this call only runs the main looper's pending tasks a
        // single time.
        AppRun.waitFor(() -> true);
        Activity shown = activity;
        // peek leaves the intent in place, so the loop test does not consume it; AppRun.next then
        // takes that intent and starts the screen.
        for (int i = 0; i < 3 && shadowOf(shown).peekNextStartedActivity() != null; i++) shown = AppRun.next(shown);
        File dir = new File("target/start");
        dir.mkdirs();
        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. The configured 360x640 dp screen at
        // xhdpi, twice the dp, is 720x1280 pixels, and native graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String name = shown.getClass().getSimpleName();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The text file starts with the screen's class name, followed by one visible text per
        // line.
        String texts = name + "\n" + AppRun.texts(shown);
        Files.write(new File(dir, name + ".txt").toPath(), texts.getBytes(StandardCharsets.UTF_8));
        System.out.println(texts);
    }
}
