/*
 * Tests home visits for the person 王强 under Robolectric: the visit list and its detail with audio
 * download and long-press delete, a new visit with a map-picked address, four recordings and a
 * photo, a visit saved on the phone and uploaded later, and the form's refusals and read failures.
 * The device is faked piece by piece: locate sends location fixes, AudioLibrary answers MediaStore
 * audio queries with one file, and ShadowMediaPlayer entries decide whether a path plays and how
 * long it lasts. Shared steps such as login, list rows, dialog buttons, menus and toasts come from
 * PersonManageTest's static helpers. setUp logs in first and resets StubServer after.
 */
package com.eltarix.quitcrackserver.view.main.person;

import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.list;
import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.menu;
import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.negative;
import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.positive;
import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.row;
import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.rows;
import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.toast;
import static com.eltarix.quitcrackserver.view.main.person.PersonManageTest.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.IM.map.MapPickerActivity;
import com.eltarix.quitcrackserver.view.main.HomeTest;
import com.eltarix.quitcrackserver.view.main.person.homevisit.HomeVisitAddActivity;
import com.eltarix.quitcrackserver.view.main.person.homevisit.MineHomeVisitActivity;
import com.eltarix.quitcrackserver.view.main.person.homevisit.RecordAddActivity;
import com.eltarix.quitcrackserver.view.main.person.homevisit.adapter.HomeVisitAddAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import io.base.xmvp.view.base.Constant;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeVisitTest {

    @Before
    public void setUp() throws Exception {
        PersonManageTest.begin();
        StubServer.reset();
    }

    /** The device's audio library as MediaStore answers it: one file. */
    public static class AudioLibrary extends ContentProvider {
        /**
         * Static and shared by all tests, so each test sets it before picking audio; a null file
         * makes query throw.
         */
        static File file;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_MODIFIED});
            // lastModified is in milliseconds and the column is in seconds, so 12345678 becomes
            // 12345.
            c.addRow(new Object[]{file.getPath(), file.getName(), file.length(), file.lastModified() / 1000});
            return c;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A fix from the device's location provider (also its last known location). */
    private static void locate(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The same fix goes out through both GPS and network providers with the current time, so
        // whichever provider the app listens to gets it.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location l = new Location(provider);
            l.setLatitude(lat);
            l.setLongitude(lng);
            l.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(l);
        }
    }

    /** An audio file the device can play, of the given length. */
    private static File audio(File f, int millis) throws Exception {
        // The 3000 zero bytes only give the file a size; it plays because ShadowMediaPlayer is
        // told its duration of millis ms, with no delay before it is ready.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[3000]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return f;
    }

    private static Activity visits() throws Exception {
        // RecoveryTest.tile opens the screen for 王强 behind R.id.ll_8; these tests use it as the
        // visit list.
        return RecoveryTest.tile("王强", R.id.ll_8);
    }

    /**
     * The right-hand image opens a drop-down menu; the cast fails if 新建家访 starts anything other
     * than the add form.
     */
    private static HomeVisitAddActivity newVisit(Activity visits) throws Exception {
        visits.findViewById(R.id.right_image).performClick();
        menu("新建家访");
        return (HomeVisitAddActivity) AppRun.next(visits);
    }

    /** Picks the one file of the device's audio library from the recorder. */
    private static void pickAudio(Activity recorder) throws Exception {
        // The provider must exist before tv_file is tapped, or the library screen's query would
        // not find the one file.
        Robolectric.buildContentProvider(AudioLibrary.class).create(MediaStore.AUTHORITY);
        recorder.findViewById(R.id.tv_file).performClick();
        Activity library = AppRun.next(recorder);
        RecyclerView files = library.findViewById(R.id.recycler_view);
        // Waits for the adapter itself, not for laid-out rows, since the file count is all that
        // matters before the tap.
        AppRun.waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1);
        row(files, 0).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Holds the touch past the long-press timeout (plus 100 ms) by advancing the main looper, so
     * the long click fires and the later ACTION_UP no longer counts as a tap.
     */
    private static void longPress(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void visitListOpensDetailWithDownloadableAudioAndDeletesOnLongPress() throws Exception {
        Activity visits = visits();
        RecyclerView rv = list(visits);
        // The reset data holds two visits.
        waitRows(rv, 2);
        row(rv, 0).performClick();
        Activity detail = AppRun.next(visits);
        assertEquals("东城区幸福路12号", text(detail, R.id.tv_address));
        assertEquals(1, ((BGANinePhotoLayout) detail.findViewById(R.id.npl_photos)).getItemCount());
        RecyclerView records = detail.findViewById(R.id.recycler_view);
        // Deleting first makes the download write a fresh file; registering it as a 500 ms track
        // lets the player read its length.
        File saved = new File(Constant.AUDIO_RECORD + "visit1.wav");
        saved.delete();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getPath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        // In a record row iv_del starts the download.
        row(records, 0).findViewById(R.id.iv_del).performClick();
        AppRun.waitFor(() -> "下载完成".equals(toast()));
        assertTrue(saved.length() > 0);
        // 500 ms shows as 00:00:00, four spaces after the file name.
        AppRun.waitFor(() -> AppRun.texts(detail).contains("visit1.wav    00:00:00"));
        // After a playable download the download icon is hidden and tapping the row opens a
        // playback dialog.
        assertEquals(View.GONE, row(records, 0).findViewById(R.id.iv_del).getVisibility());
        row(records, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The long press must open a confirm dialog and start no activity.
        longPress(row(rv, 1));
        assertNull(shadowOf(visits).getNextStartedActivity());
        positive();
        AppRun.waitFor(() -> "删除成功".equals(toast()));
        assertEquals(1, rows(rv));
        // Visit id 2 must be gone from StubServer as well as from the list.
        assertNull(StubServer.table("homevisits").stream().filter(v -> v.get("id").getAsInt() == 2).findAny().orElse(null));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aNewVisitWithMapAddressPhotoAndRecordingsIsUploadedAndListed() throws Exception {
        // Set before the form opens so its address fills in from this fix.
        locate(30.6573, 104.0660);
        Activity visits = visits();
        RecyclerView rv = list(visits);
        waitRows(rv, 2);
        HomeVisitAddActivity add = newVisit(visits);
        AppRun.waitFor(() -> text(add, R.id.tv_address).contains("天府广场"));

        add.findViewById(R.id.tv_address).performClick();
        Activity map = AppRun.next(add);
        assertEquals(MapPickerActivity.class, map.getClass());
        // A second fix while the map picker is open gives it new nearby places; entry 1 is the one
        // picked.
        locate(25.8660, 114.9355);
        RecyclerView places = map.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> places.getAdapter().getItemCount() > 1 && places.getVisibility() == View.VISIBLE);
        row(places, 1).performClick();
        map.findViewById(R.id.right_text).performClick();
        // The address string is checked exactly, as the map returns it.
        AppRun.waitFor(() -> text(add, R.id.tv_address).equals("江西省赣州市章贡区灶儿巷灶儿巷"));

        RecyclerView records = add.findViewById(R.id.recycler_view);
        for (int i = 0; i < 4; i++) { // the add row stays below each recording on a phone's screen
            add.findViewById(R.id.image_add).performClick();
            Activity recorder = AppRun.next(add);
            assertEquals(RecordAddActivity.class, recorder.getClass());
            // The first tap starts recording and the second stops it two looper seconds later,
            // which finishes the recorder.
            recorder.findViewById(R.id.tv_start).performClick();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            recorder.findViewById(R.id.tv_start).performClick();
            assertTrue(recorder.isFinishing());
            // The i-th adapter item holds the path of the recording just made.
            String recorded = ((HomeVisitAddAdapter) records.getAdapter()).getData().get(i).getPath();
            Files.write(new File(recorded).toPath(), new byte[2000]); // what the device's recorder wrote
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // A fifth recording is refused with this toast, since four is the limit.
        add.findViewById(R.id.image_add).performClick();
        assertEquals("最多只能添加4个家访录音！", toast());

        BGASortableNinePhotoLayout photos = add.findViewById(R.id.npl_photos);
        HomeTest.tapAddPhoto(photos);
        HomeTest.pick(add, HomeTest.photo("visit.jpg"));
        assertEquals(1, photos.getItemCount());

        ((EditText) add.findViewById(R.id.tv_content)).setText("了解就业情况");
        // Submitting asks for confirmation; the positive button uploads instead of saving on the
        // phone.
        add.findViewById(R.id.right_text).performClick();
        positive();
        AppRun.waitFor(() -> "上传成功".equals(toast()));
        assertTrue(add.isFinishing());
        waitRows(rv, 3);
        assertTrue(AppRun.texts(visits).contains("了解就业情况"));
        // The new visit is the last homevisits row; it carries the map address, one image and four
        // records, the first ending in .m4a.
        JsonObject v = StubServer.table("homevisits").get(StubServer.table("homevisits").size() - 1);
        assertEquals("江西省赣州市章贡区灶儿巷灶儿巷", v.get("homevisitsaddress").getAsString());
        assertEquals(1, v.getAsJsonArray("images").size());
        assertEquals(4, v.getAsJsonArray("records").size());
        assertTrue(v.getAsJsonArray("records").get(0).getAsString().endsWith(".m4a"));
    }

    @Test
    public void aVisitSavedOnThePhoneKeepsItsPickedAudioAndIsUploadedLater() throws Exception {
        // A 65-second file that the recorder's file picker lists as the library's one entry.
        AudioLibrary.file = audio(new File(Environment.getExternalStorageDirectory(), "Music/talk.m4a"), 65000);
        locate(30.6573, 104.0660);
        Activity visits = visits();
        RecyclerView rv = list(visits);
        waitRows(rv, 2);
        HomeVisitAddActivity add = newVisit(visits);
        AppRun.waitFor(() -> text(add, R.id.tv_address).contains("天府广场"));
        ((EditText) add.findViewById(R.id.tv_content)).setText("节后回访");
        add.findViewById(R.id.image_add).performClick();
        Activity recorder = AppRun.next(add);
        pickAudio(recorder);
        assertTrue(recorder.isFinishing());
        AppRun.waitFor(() -> AppRun.texts(add).contains("talk.m4a"));
        add.findViewById(R.id.right_text).performClick();
        // Choosing the negative button keeps the visit on the phone and still closes the form.
        negative();
        assertTrue(add.isFinishing());

        visits.findViewById(R.id.right_image).performClick();
        menu("未上传家访");
        MineHomeVisitActivity mine = (MineHomeVisitActivity) AppRun.next(visits);
        RecyclerView saved = mine.findViewById(R.id.recycler_view);
        // The saved list on the phone holds just this visit.
        AppRun.waitFor(() -> saved.getAdapter().getItemCount() == 1);
        row(saved, 0).performClick();
        HomeVisitAddActivity edit = (HomeVisitAddActivity) AppRun.next(mine);
        assertEquals("节后回访", text(edit, R.id.tv_content));
        // Reopening restores the typed content and the one picked recording.
        assertEquals(1, ((HomeVisitAddAdapter) ((RecyclerView) edit.findViewById(R.id.recycler_view)).getAdapter()).getData().size());
        // On an edited visit right_text closes the form at once, with no dialog.
        edit.findViewById(R.id.right_text).performClick();
        assertTrue(edit.isFinishing());
        // Long-pressing a saved visit opens a dialog, not the editor; negative dismisses it and
        // the visit stays.
        longPress(row(saved, 0));
        assertNull(shadowOf(mine).getNextStartedActivity());
        negative();

        // iv_upload sends the saved visit: it leaves the phone list and the server list grows from
        // 2 to 3.
        row(saved, 0).findViewById(R.id.iv_upload).performClick();
        AppRun.waitFor(() -> "上传成功".equals(toast()));
        AppRun.waitFor(() -> saved.getAdapter().getItemCount() == 0);
        waitRows(rv, 3);
        JsonObject v = StubServer.table("homevisits").get(StubServer.table("homevisits").size() - 1);
        assertEquals("节后回访", v.get("talkcontent").getAsString());
        // The uploaded record keeps the picked file's name.
        assertTrue(v.getAsJsonArray("records").get(0).getAsString().endsWith("talk.m4a"));
    }

    @Test
    public void theVisitFormRefusesAMissingAddressOrContentAndReportsAnUnreadablePhoto() throws Exception {
        // With coarse location denied the form gets no address and submit is refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity visits = visits();
        HomeVisitAddActivity add = newVisit(visits);
        ((EditText) add.findViewById(R.id.tv_content)).setText("上门走访");
        add.findViewById(R.id.right_text).performClick();
        assertEquals("请完成定位", toast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Location granted but no fix yet: submit is still refused until locate runs.
        HomeVisitAddActivity noFix = newVisit(visits);
        ((EditText) noFix.findViewById(R.id.tv_content)).setText("上门走访");
        noFix.findViewById(R.id.right_text).performClick();
        assertEquals("请完成定位", toast());
        locate(30.6573, 104.0660);
        AppRun.waitFor(() -> text(noFix, R.id.tv_address).contains("天府广场"));
        ((EditText) noFix.findViewById(R.id.tv_content)).setText("");
        noFix.findViewById(R.id.right_text).performClick();
        assertEquals("请填写家访内容", toast());

        // An unreadable photo lets the form pass its checks, but the upload fails after the
        // confirm; the form stays open and the dialog is closed.
        HomeTest.pickUnreadablePhoto(noFix, noFix.findViewById(R.id.npl_photos));
        ((EditText) noFix.findViewById(R.id.tv_content)).setText("上门走访");
        noFix.findViewById(R.id.right_text).performClick();
        positive();
        AppRun.waitFor(() -> "上传家访记录失败".equals(toast()));
        assertFalse(noFix.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unreadableAudioClosesTheRecorderAndLeavesADownloadAsItWas() throws Exception {
        AudioLibrary.file = new File(Environment.getExternalStorageDirectory(), "Music/broken.m4a");
        AudioLibrary.file.getParentFile().mkdirs();
        Files.write(AudioLibrary.file.toPath(), new byte[3000]);
        // The player throws on this path, so picking the file fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(AudioLibrary.file.getPath()), new IOException("unsupported"));
        Activity visits = visits();
        HomeVisitAddActivity add = newVisit(visits);
        add.findViewById(R.id.image_add).performClick();
        // Built directly from the started intent so the controller can destroy the recorder
        // afterwards.
        ActivityController<RecordAddActivity> recorder = Robolectric.buildActivity(RecordAddActivity.class, shadowOf(add).getNextStartedActivity()).setup();
        pickAudio(recorder.get());
        assertTrue(recorder.get().isFinishing());
        assertEquals("无法读取该录音文件", toast());
        recorder.destroy();

        File saved = new File(Constant.AUDIO_RECORD + "visit1.wav");
        saved.delete();
        // A download whose file the player cannot read still reports completion.
        ShadowMediaPlayer.addException(DataSource.toDataSource(saved.getPath()), new IOException("unsupported"));
        RecyclerView rv = list(visits);
        waitRows(rv, 2);
        row(rv, 0).performClick();
        Activity detail = AppRun.next(visits);
        RecyclerView records = detail.findViewById(R.id.recycler_view);
        row(records, 0).findViewById(R.id.iv_del).performClick();
        AppRun.waitFor(() -> "下载完成".equals(toast()));
        // Unlike a playable download, the download icon stays visible.
        assertEquals(View.VISIBLE, row(records, 0).findViewById(R.id.iv_del).getVisibility());
        // Removed so the next test starts without this file.
        saved.delete();
    }
}
