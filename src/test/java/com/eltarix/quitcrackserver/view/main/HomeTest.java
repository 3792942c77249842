/*
 * Robolectric tests of the home tab of MainActivity and of the H5Activity web screen, plus static
 * helpers that ScanUploadTest and HelpTest reuse: signing in through LoginActivity, writing JPEG
 * files to the cache directory, answering the photo picker and tapping a grid's add cell. A
 * typical flow calls signIn, starts MainActivity with the intent the login screen started, clicks
 * an entry and takes the new screen with AppRun.next. The js helper calls the page's "Android"
 * JavaScript interface by reflection, and the tests check what it returns, what the WebView loads
 * and the badge counts.
 */
package com.eltarix.quitcrackserver.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.LoginModel;
import com.eltarix.quitcrackserver.model.bean.CountBean;
import com.eltarix.quitcrackserver.view.IM.friend.CustomScanActivity;
import com.eltarix.quitcrackserver.view.login.LoginActivity;
import com.eltarix.quitcrackserver.view.login.MainActivity;
import com.eltarix.quitcrackserver.view.main.help.HelpMenuActivity;
import com.eltarix.quitcrackserver.view.main.manage.MenuNeedDealItemsActivity;
import com.eltarix.quitcrackserver.view.main.person.PersonManageActivity;
import com.eltarix.quitcrackserver.view.main.warning.MenuMessageWarningActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // setUp does not sign in; each test signs in itself, because the tests use different
        // accounts.
        AppRun.begin();
        StubServer.reset();
    }

    /** Signs in through the login screen; returns it once it has started the main screen (user and counts are loaded). */
    public static LoginActivity signIn(String name, String password) {
        LoginActivity login = AppRun.start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.user_name)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so the caller can still take it
        // with getNextStartedActivity and start MainActivity from it.
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** A camera photo on the phone: a JPEG file in the app's cache. */
    public static String photo(String name) throws Exception {
        // A blank 64×48 RGB image is written with ImageIO, a desktop Java API that works here
        // because Robolectric runs on the JVM. The returned path is what the picker result
        // carries.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getPath();
    }

    /** The user picks these photos in the photo picker the activity has just started for a result. */
    public static void pick(Activity activity, String... paths) {
        // The wait only peeks, so the pending request stays in the queue for the next line to
        // take.
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null); // some grids ask for permissions first
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Fails unless the pending request targets BGAPhotoPickerActivity, so a grid that opened
        // some other screen fails the test here.
        assertTrue(request.intent.getComponent().getClassName().endsWith("BGAPhotoPickerActivity"));
        // The paths go back as the EXTRA_SELECTED_IMAGES string list, delivered for the same
        // intent the activity sent, with RESULT_OK.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(Arrays.asList(paths))));
    }

    /** The user picks a photo in the grid that is gone when the form sends it; as on a device, it decodes to nothing. */
    public static void pickUnreadablePhoto(Activity activity, ViewGroup grid) throws Exception {
        // The file exists when it is picked and is deleted only afterwards, so the grid holds a
        // path to a missing file. Turning off invalid image data in ShadowBitmapFactory makes
        // decoding that path yield no bitmap.
        String photo = photo("gone.jpg");
        tapAddPhoto(grid);
        pick(activity, photo);
        new File(photo).delete();
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    /** Taps the "+" cell of a photo grid (BGASortableNinePhotoLayout). */
    public static void tapAddPhoto(ViewGroup grid) {
        // The add cell is taken to be the grid's last child. On an empty ViewGroup, getChildAt(-1)
        // returns null and performClick throws.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
    }

    /**
     * A badge that is INVISIBLE or GONE yields "", which is how the tests tell a hidden zero count
     * from a shown number.
     */
    private static String badge(Activity main, int id) {
        TextView v = main.findViewById(id);
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    @Test
    public void theBadgesShowTheCountsAndEachEntryOpensItsScreen() throws Exception {
        Intent toMain = shadowOf(signIn("zhangsan", "123456")).getNextStartedActivity();
        MainActivity main = AppRun.start(MainActivity.class, toMain);
        // 3 not signed today; 2 leaves + 1 place change + 2 to sign + 4 overdue urine tests + 1 to receive; 8 persons; 5 help plans
        assertEquals("3", badge(main, R.id.tv_warning_sum));
        // The need-deal badge is the sum of the five counts in the comment above: 2 + 1 + 2 + 4 +
        // 1 = 10.
        assertEquals("10", badge(main, R.id.tv_need_deal_item));
        assertEquals("8", badge(main, R.id.tv_manage_persons));
        assertEquals("5", badge(main, R.id.tv_help));

        int[] entries = {R.id.rl_warning, R.id.rl_help, R.id.rl_manage_person, R.id.rl_deal_item, R.id.iv_add_person};
        Class<?>[] screens = {MenuMessageWarningActivity.class, HelpMenuActivity.class, PersonManageActivity.class,
                MenuNeedDealItemsActivity.class, H5Activity.class};
        // entries and screens are parallel arrays. After each click, AppRun.next(main) yields the
        // activity started by that click, which is compared with screens[i].
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Activity opened = AppRun.next(main);
            assertEquals(screens[i], opened.getClass());
        }
        // The scan entry starts CustomScanActivity for a result, so it is read from the for-result
        // queue instead of through AppRun.next.
        main.findViewById(R.id.iv_scan_urine).performClick();
        assertEquals(CustomScanActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aBadgeHiddenAtZeroShowsOnceTheCountRises() {
        Intent toMain = shadowOf(signIn("wangwu", "123456")).getNextStartedActivity();
        // The controller is kept so the same activity can be paused and resumed later in the test.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        assertEquals("", badge(c.get(), R.id.tv_help));
        // one of wangwu's persons applies for help; the counts are read again (as after an approval)
        StubServer.table("helpplans").add(JsonParser.parseString("{id:99,managepersonid:1009,staffid:3,m_assistopnion:0,"
                + "m_assisttype:'推荐就业',m_assiststarttime:'2030-01-01 00:00:00'}").getAsJsonObject());
        // The current CountBean reference is kept because the wait compares by identity: it ends
        // once a new object is stored, whatever counts it holds.
        CountBean before = CoreApplication.getInstance().countBean;
        // Both callbacks are empty; the test relies only on getAmount replacing CoreApplication's
        // countBean, which the next line waits for.
        new LoginModel().getAmount(new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFail(int code) {
            }
        });
        AppRun.waitFor(() -> CoreApplication.getInstance().countBean != before);
        // Pausing and resuming the same activity is what must show the badges from the new counts,
        // so the help badge goes from hidden to "1".
        c.pause().resume();
        AppRun.waitFor(() -> badge(c.get(), R.id.tv_help).equals("1"));
    }

    @Test
    public void theRegistrationPageComesFromTheServerAndGetsTheUserAndPhotosThroughTheBridge() throws Exception {
        Intent toMain = shadowOf(signIn("zhangsan", "123456")).getNextStartedActivity();
        MainActivity main = AppRun.start(MainActivity.class, toMain);
        // The add-person entry must load ConstantUrl.Deng_JI. An H5Activity started with a
        // send_message extra loads that URL instead, as the audit screen shows.
        main.findViewById(R.id.iv_add_person).performClick();
        H5Activity h5 = (H5Activity) AppRun.next(main);
        WebView web = h5.findViewById(R.id.webView);
        assertEquals(ConstantUrl.Deng_JI, shadowOf(web).getLastLoadedUrl());
        H5Activity audit = AppRun.start(H5Activity.class, new Intent().putExtra("send_message", ConstantUrl.AUDITING_LIST));
        assertEquals(ConstantUrl.AUDITING_LIST, shadowOf((WebView) audit.findViewById(R.id.webView)).getLastLoadedUrl());
        // Both URLs must answer 200 over a real HttpURLConnection, so the pages the screens load
        // exist on the server the test reaches.
        for (String url : new String[]{ConstantUrl.Deng_JI, ConstantUrl.AUDITING_LIST})
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());

        // The bridge is looked up under the name "Android", the name the page uses for it.
        Object android = shadowOf(web).getJavascriptInterface("Android");
        // getUserId returns an int while the other getters return strings, so 1 and "1" are
        // compared with different types.
        assertEquals(1, js(android, "getUserId"));
        assertEquals("1", js(android, "getServiceCenterId"));
        assertEquals("张三", js(android, "getUserName"));
        assertEquals("360101", js(android, "getOrderCode"));

        // takePhoto is called with arguments 3 and 1 and must open the picker. After one photo is
        // picked, the WebView's last loaded URL is javascript:takePhotoFinish("1").
        js(android, "takePhoto", 3, 1);
        pick(h5, photo("h5.jpg"));
        assertEquals("javascript:takePhotoFinish(\"1\")", shadowOf(web).getLastLoadedUrl());
        // getBase64PhotoString returns a JSON array; it must hold one string that decodes from
        // Base64 to at least one byte.
        JsonArray photos = JsonParser.parseString((String) js(android, "getBase64PhotoString")).getAsJsonArray();
        assertEquals(1, photos.size());
        assertTrue(Base64.decode(photos.get(0).getAsString(), Base64.DEFAULT).length > 0);

        // The bridge's finishUI must finish the web screen.
        js(android, "finishUI");
        assertTrue(h5.isFinishing());
    }

    /** Calls a method of the page's JavaScript bridge as the page does. */
    private static Object js(Object bridge, String name, Object... args) throws Exception {
        // Takes the first public method with a matching name, ignoring parameter types, so
        // overloads are not told apart and args must match that method. It then calls waitFor with
        // an always-true condition so work the call posted can run before the caller checks.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                Object r = m.invoke(bridge, args);
                AppRun.waitFor(() -> true);
                return r;
            }
        }
        // Reached only when no public method has this name; the AssertionError fails the test.
        throw new AssertionError("no bridge method " + name);
    }
}
