/*
 * Drives ChatActivity as the signed-in user 626sc1 talking to 626sc3, and checks the chat from the
 * other side through IMStore's copy of 626sc3's conversation. Each test reaches the extra
 * functions the same way: it taps "+" and a named entry, starts the activity that asked for a
 * result by itself, and feeds that result back with receiveResult. The location test uses a
 * simulated fix and camera moves. The file tests first place files in the media store, as another
 * app would, and then pick them on the file screen's tabs.
 */
package com.eltarix.quitcrackserver.view.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.IM.fragment.DocumentFragment;
import com.eltarix.quitcrackserver.view.IM.fragment.ImageFragment;
import com.eltarix.quitcrackserver.view.IM.map.MapPickerActivity;
import com.eltarix.quitcrackserver.view.IM.map.MapPickerReceiveActivity;
import com.eltarix.quitcrackserver.view.IM.other.SendFileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.IMStore;

/**
 * Every test starts from a fresh AppRun and a signed-in session, so assertions about message
 * counts begin from zero.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private ChatActivity chat;

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        ConversationTest.signIn("zhangsan", "123456", "626sc1");
        // Clears the other user's conversations so that theirs() returns null until this test
        // sends something.
        IMStore.conversations(IMStore.account("626sc3")).clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("targetId", "626sc3");
        intent.putExtra("targetAppKey", IMStore.APP_KEY);
        // The intent carries the same extras ConversationTest checks when a row is tapped, so the
        // chat opens as it would from the app.
        chat = AppRun.start(ChatActivity.class, intent);
    }

    /** wangwu's (626sc3) conversation with zhangsan. */
    private static Conversation theirs() {
        return IMStore.single(IMStore.account("626sc3"), IMStore.account("626sc1"), false);
    }

    /**
     * Searches the view tree depth-first and returns the first TextView whose whole text equals
     * the given string. It returns null when nothing matches, and callers wait on that null before
     * they tap anything.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps "+" then the function of that name; returns the screen it asked for a result. */
    private ShadowActivity.IntentForResult openApp(String name) {
        // The function grid is filled only after "+" is tapped, so the code waits for the label
        // before tapping its parent cell, which holds the click listener.
        chat.findViewById(R.id.chat_more).performClick();
        AppRun.waitFor(() -> withText(chat.findViewById(R.id.chat_apps), name) != null);
        ((View) withText(chat.findViewById(R.id.chat_apps), name).getParent()).performClick();
        // Returns the intent the chat started for a result, so the caller can run that screen and
        // send its result back with receiveResult.
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    private String chatTexts() {
        // Gives AppRun.waitFor a condition that is already true, so only its settling step runs
        // before the screen texts are read.
        AppRun.waitFor(() -> true);
        return AppRun.texts(chat);
    }

    @Test
    public void typedTextIsSentToTheOtherUser() {
        EditText input = chat.findViewById(R.id.chat_input);
        // Text of spaces only must send nothing, so the other side must still have no conversation
        // at all.
        input.setText("   ");
        chat.findViewById(R.id.chat_send).performClick();
        assertNull(theirs());

        input.setText("收到，明天见😀");
        chat.findViewById(R.id.chat_send).performClick();
        // A successful send clears the input box. The other side then holds exactly one unread
        // message, and that message's content is the typed text.
        assertEquals("", input.getText().toString());
        assertTrue(chatTexts().contains("收到，明天见😀"));
        assertEquals(1, theirs().getUnReadMsgCnt());
        assertEquals("收到，明天见😀", ((TextContent) theirs().getLatestMessage().getContent()).getText());

        // A message in the other direction must appear in the open chat without reopening it.
        ConversationTest.receive("626sc3", new TextContent("好的"));
        assertTrue(chatTexts().contains("好的"));
    }

    @Test
    public void aPickedLocationIsSentAndOpensOnTheMap() throws Exception {
        // The "位置" entry has to start MapPickerActivity for a result. The picker is then run by
        // itself with that intent.
        ShadowActivity.IntentForResult asked = openApp("位置");
        assertEquals(MapPickerActivity.class.getName(), asked.intent.getComponent().getClassName());
        MapPickerActivity picker = (MapPickerActivity) AppRun.start(MapPickerActivity.class, asked.intent);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.6573);
        fix.setLongitude(104.0660);
        fix.setTime(System.currentTimeMillis());
        // Simulating a network fix is what leads the picker to fill its nearby-places list, so the
        // next wait watches for recycler_view to become visible.
        shadowOf((LocationManager) picker.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        AppRun.waitFor(() -> picker.findViewById(R.id.recycler_view).getVisibility() == View.VISIBLE);
        AMap amap = ((MapView) picker.findViewById(R.id.map_view)).getMap();
        amap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(25.8613, 114.9284))); // a drag into another city
        // Each camera move reloads the nearby places. The first move must show a place from the
        // other city.
        AppRun.waitFor(() -> AppRun.texts(picker).contains("郁孤台"));
        amap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.6573, 104.0660)));
        // Moving back must replace the list rather than add to it, so the place from the other
        // city must be gone and the square must be listed again.
        AppRun.waitFor(() -> AppRun.texts(picker).contains("天府广场") && !AppRun.texts(picker).contains("郁孤台"));
        picker.findViewById(R.id.right_text).performClick();
        AppRun.waitFor(picker::isFinishing);
        // The picker's result code and intent are handed to the chat as if the picker had returned
        // to it.
        shadowOf(chat).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        new File(shadowOf(picker).getResultIntent().getStringExtra("path")).delete(); // the map picture, kept in the app's folder

        // The chat shows a location message as the "[位置]" prefix followed by the address of the
        // chosen place.
        String place = "[位置]四川省成都市青羊区人民南路一段天府广场";
        assertTrue(chatTexts(), chatTexts().contains(place));
        assertEquals(ContentType.location, theirs().getLatestMessage().getContentType());

        // A received location adds a second row. Tapping that row, index 1, must open
        // MapPickerReceiveActivity with the message's own latitude and description.
        ConversationTest.receive("626sc3", new LocationContent(30.6461, 104.0479, 16, "武侯祠大街231号"));
        RecyclerView list = chat.findViewById(R.id.chat_list);
        AppRun.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        Intent map = shadowOf(chat).getNextStartedActivity();
        assertEquals(MapPickerReceiveActivity.class.getName(), map.getComponent().getClassName());
        // The latitude travels as a double extra, so it is compared within 1e-6. The default of 0
        // would fail the comparison if the extra were missing.
        assertEquals(30.6461, map.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals("武侯祠大街231号", map.getStringExtra("locDesc"));
        AppRun.start(MapPickerReceiveActivity.class, map);
    }

    /** A file in the media store, as another app leaves it. */
    private static String mediaFile(Uri table, String name, String mime) throws Exception {
        // Inserts a media-store row under Documents/ and then writes real bytes at the path the
        // store gives back in its DATA column. This way the file screen finds both the row and a
        // readable file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Documents/");
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(table, values);
        String path;
        // The row's file path is only known after the insert, so it is read back through a query
        // on the new row's URI.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        // The parent folder may not exist yet, so it is created before the stream opens.
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // An image row gets a real 64 by 48 PNG so that image handling can decode it. Any
            // other type gets a short UTF-8 text.
            if (mime.startsWith("image/")) Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write(("content of " + name).getBytes("UTF-8"));
        }
        return path;
    }

    /** Picks the files on the tabs of the file screen, sends them and hands the result back to the chat. */
    private SendFileActivity sendFiles(Runnable beforeSend, String... names) throws Exception {
        // The file screen is started for a result from the "文件" entry, the same way openApp starts
        // the location screen.
        ShadowActivity.IntentForResult asked = openApp("文件");
        SendFileActivity send = (SendFileActivity) AppRun.start(SendFileActivity.class, asked.intent);
        for (String name : names) {
            // Names ending in .png are looked for on the image tab, and every other name on the
            // documents tab.
            Class<?> tab = name.endsWith(".png") ? ImageFragment.class : DocumentFragment.class;
            // The tab's fragment is found by type among the fragments currently attached, and its
            // view is searched for the file name.
            View page = send.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get().getView();
            AppRun.waitFor(() -> withText(page, name) != null);
            ((View) withText(page, name).getParent().getParent()).performClick();
        }
        // After each pick the send button counts the chosen files. With two names, for example, it
        // reads "发送(2)".
        assertEquals("发送(" + names.length + ")", ((TextView) send.findViewById(R.id.send_file_btn)).getText().toString());
        // Runs after the files are picked and before sending, so a test can delete a chosen file
        // in between.
        beforeSend.run();
        send.findViewById(R.id.send_file_btn).performClick();
        AppRun.waitFor(send::isFinishing);
        // The file screen must finish with result code 27, and the chat receives that same code
        // together with the result intent.
        assertEquals(27, shadowOf(send).getResultCode());
        shadowOf(chat).receiveResult(asked.intent, 27, shadowOf(send).getResultIntent());
        return send;
    }

    @Test
    public void chosenFilesAreSentAndAVanishedOneIsSkipped() throws Exception {
        // Text and PDF files go into the general files table, and the PNG goes into the images
        // table.
        Uri files = MediaStore.Files.getContentUri("external");
        mediaFile(files, "帮扶计划.txt", "text/plain");
        mediaFile(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "走访照片.png", "image/png");
        sendFiles(() -> { }, "走访照片.png", "帮扶计划.txt");
        assertTrue(chatTexts(), chatTexts().contains("[文件]帮扶计划") && chatTexts().contains("[图片]"));
        // The first batch gives two messages on the other side, one for the text file and one for
        // the picture.
        assertEquals(2, theirs().getAllMessage().size());

        // The PDF is picked while it still exists and is deleted just before sending.
        File gone = new File(mediaFile(files, "旧记录.pdf", "application/pdf"));
        SendFileActivity send = sendFiles(gone::delete, "帮扶计划.txt", "旧记录.pdf");
        // The missing file produces the not-found toast, while the text file picked with it is
        // still sent. The total therefore grows from 2 to 3.
        assertEquals(send.getString(R.string.jmui_file_not_found_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(3, theirs().getAllMessage().size());
    }
}
