/*
 * Robolectric tests of the main screen after sign-in: tab switching, the update check, the double
 * back press to exit, routing of scanned codes, and the dialog shown when the IM session is logged
 * out. Before every test, setUp calls AppRun.begin, resets the StubServer tables and signs in
 * through LoginTest.signIn, so each test gets fresh tables and its own started MainActivity. Tests
 * that change server data, such as the version row, start a second MainActivity, so the changed
 * data is read when that screen is created.
 */
package com.eltarix.quitcrackserver.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.main.UploadUrineImageActivity;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import io.base.xmvp.view.base.CoreApplication;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    /**
     * The MainActivity returned by the sign-in in setUp; it is replaced before every test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        // The tables are reset before signing in, so the sign-in reads them as reset and not as an
        // earlier test left them.
        StubServer.reset();
        main = LoginTest.signIn("zhangsan", "123456");
    }

    /**
     * Lets wall-clock time pass: it computes a deadline and hands AppRun.waitFor a condition that
     * turns true only after it. For example, idle(1500) called at time t waits for a clock reading
     * above t + 1500.
     */
    private void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        AppRun.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void theFiveTabsSwitchByButtonAndByPaging() {
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Clicking the second radio button must move the pager to index 1. Paging to index 4 must
        // then check the fifth button, so buttons and pages stay in step in both directions.
        main.findViewById(R.id.news_page).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(4);
        int[] buttons = {R.id.main_page, R.id.news_page, R.id.message_page, R.id.mine_contacts, R.id.mine_page};
        for (int i = 0; i < buttons.length; i++) {
            // The expected checked state is i == 4, so only mine_page may be checked and the other
            // four buttons must not be.
            assertEquals(i == 4, ((RadioButton) main.findViewById(buttons[i])).isChecked());
        }
    }

    @Test
    public void theUpdateCheckOffersOnlyANewerVersionAndDownloadsIt() throws Exception {
        // Counts the dialogs shown so far and waits 1.5 s; with the version data as reset, the
        // test expects no new dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        idle(1500);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // Setting versionName of the first appversion row to 1.1 makes a freshly started
        // MainActivity show the offer dialog, titled with that version.
        StubServer.table("appversion").get(0).addProperty("versionName", "1.1");
        MainActivity again = AppRun.start(MainActivity.class, new Intent());
        AppRun.waitFor(() -> ShadowDialog.getShownDialogs().size() > shown);
        MaterialDialog offer = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本V1.1", offer.getTitleView().getText().toString());
        // Accepting the offer must start a screen for result with request code 3, which the test
        // reads from the for-result queue.
        offer.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(3, shadowOf(again).getNextStartedActivityForResult().requestCode);
        AppRun.forgetStarted(again); // the same settings screen, also in the list of all started screens, and any before it

        // Install permission is granted before the result for request 3 is delivered; the test
        // then expects an intent with the Android package-archive MIME type.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        again.onActivityResult(3, Activity.RESULT_OK, null);
        AppRun.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent installer = shadowOf(again).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void backTwiceLeaves() {
        // The first back press only shows the toast and keeps the activity alive; a second press
        // with no idle time between them finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // Any key other than back must return false from onKeyDown, so the key is left to the
        // default handling.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void aScannedTextIsRouted() {
        main.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://example.org:8080/a/b?c=1"));
        assertEquals("http://example.org:8080/", shadowOf(main).getNextStartedActivity().getDataString());
        // A URL with no path is opened exactly as scanned, with no slash added.
        main.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "http://example.org"));
        assertEquals("http://example.org", shadowOf(main).getNextStartedActivity().getDataString());
        // JSON with qrcodetype 1 is not opened as a link; the whole string is passed in the
        // send_message extra to UploadUrineImageActivity.
        String urine = "{\"qrcodetype\":1,\"parameter\":\"x\"}";
        main.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", urine));
        Intent upload = shadowOf(main).getNextStartedActivity();
        assertEquals(UploadUrineImageActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(urine, upload.getStringExtra("send_message"));
    }

    @Test
    public void kickedOffTheUserLogsInAgainOrLeaves() throws Exception {
        // A user_logout event must show a dialog. Its commit button signs in again and restarts
        // MainActivity, after which the IM user name is the one the test expects.
        main.onEventMainThread(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout, JMessageClient.getMyInfo()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.jmui_commit_btn).performClick();
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("626sc1", JMessageClient.getMyInfo().getUserName());

        // A second MainActivity gets the same event, and cancel logs out fully: LoginActivity
        // starts, the IM user info is null, user_cache is removed from the config preferences and
        // the activity finishes.
        MainActivity other = AppRun.start(MainActivity.class, new Intent());
        other.onEventMainThread(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout, JMessageClient.getMyInfo()));
        ShadowDialog.getLatestDialog().findViewById(R.id.jmui_cancel_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertNull(JMessageClient.getMyInfo());
        assertFalse(other.getSharedPreferences("config", 0).contains("user_cache"));
        assertTrue(other.isFinishing());
    }
}
