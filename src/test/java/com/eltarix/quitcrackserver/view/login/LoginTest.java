/*
 * Drives LoginActivity and WelcomeActivity against StubServer, and checks CoreApplication's user
 * and server settings as well as the logs the app uploads. typeAndLogin fills the two fields and
 * taps login without waiting, so each test then waits for its own effect: a started activity, a
 * toast or a server log. signIn is the shared version that returns the MainActivity that gets
 * started.
 */
package com.eltarix.quitcrackserver.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        StubServer.reset();
        // A fresh login screen for every test, with StubServer reset so table edits and logs start
        // empty.
        activity = AppRun.start(LoginActivity.class, new Intent());
    }

    private void typeAndLogin(String name, String password) {
        ((EditText) activity.findViewById(R.id.user_name)).setText(name);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
    }

    /** Signs in through the login screen and opens the main screen it starts. */
    public static MainActivity signIn(String name, String password) throws Exception {
        LoginActivity login = AppRun.start(LoginActivity.class, new Intent());
        AppRun.forgetStarted(login); // screens started earlier in the test are not this login's
        ((EditText) login.findViewById(R.id.user_name)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (MainActivity) AppRun.next(login);
    }

    @Test
    public void rightPasswordOpensTheMainScreen() {
        typeAndLogin("zhangsan", "123456");
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("zhangsan", CoreApplication.getInstance().user.getUsername());
        assertTrue(CoreApplication.getInstance().countBean.getTuPersonCount() > 0);
        // a refused login of the test before may still log itself while this one runs
        AppRun.waitFor(() -> StubServer.logs("UPLOAD_LOGIN_LOG").stream().anyMatch(log -> log.get("loginaccount").getAsString().equals("zhangsan")));
    }

    @Test
    public void aWorkerOfCity219UsesTheSecondServer() {
        typeAndLogin("lisi", "654321");
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(1, CoreApplication.IS_TEST_URL);
        assertTrue(ConstantUrl.LOGIN_URL.startsWith(ConstantUrl.SERVER + "/gz/"));
        assertEquals(2, CoreApplication.getInstance().user.getId());
    }

    @Test
    public void wrongPasswordIsRefusedWithAToast() {
        typeAndLogin("zhangsan", "wrong-password");
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        // A refused login shows login_failed and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theScreenRefusesAnEmptyNameAndAShortPassword() {
        // The checks run on the typed text before any request, so each toast can be read right
        // after the tap. There is one toast each for an empty name, an empty password and a
        // password padded with spaces.
        typeAndLogin("", "123456");
        assertEquals(activity.getString(R.string.user_name_null), ShadowToast.getTextOfLatestToast());
        typeAndLogin("zhangsan", "");
        assertEquals(activity.getString(R.string.password_hint), ShadowToast.getTextOfLatestToast());
        typeAndLogin("zhangsan", " 123  ");
        assertEquals(activity.getString(R.string.password_input_not_correct), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStartLogsTheSavedUserInAgainOrAsksForALogin() throws Exception {
        WelcomeActivity first = AppRun.start(WelcomeActivity.class, new Intent());
        // With no saved user, the welcome screen sends the user to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        typeAndLogin("zhangsan", "123456");
        AppRun.waitFor(() -> shadowOf(activity).getNextStartedActivity() != null);
        // Clearing the user in memory after a successful login means the next welcome screen can
        // only sign in again from what the login saved. It then reaches MainActivity with user id
        // 1.
        CoreApplication.getInstance().user = null;
        WelcomeActivity again = AppRun.start(WelcomeActivity.class, new Intent());
        AppRun.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, CoreApplication.getInstance().user.getId());

        // Changing the stored password on the server makes that repeated sign-in fail, so the
        // welcome screen returns to login with the login_failed toast.
        StubServer.table("users").get(0).addProperty("password", "changed elsewhere");
        WelcomeActivity refused = AppRun.start(WelcomeActivity.class, new Intent());
        AppRun.waitFor(() -> shadowOf(refused).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failuresBeforeTheFirstLoginReachTheServerLog() {
        // A login with an unknown name uploads at least two exception logs. The first has action
        // code 405 and manage person id 0, since no one has logged in yet.
        typeAndLogin("nobody", "123456");
        AppRun.waitFor(() -> StubServer.logs("UPLOAD_EXCEPTION_LOG").size() >= 2);
        JsonObject refusal = StubServer.logs("UPLOAD_EXCEPTION_LOG").get(0);
        assertEquals(405, refusal.get("actioncode").getAsInt());
        assertEquals(0, refusal.get("managepersonid").getAsInt());

        // With both storage permissions denied, the welcome screen asks for them. The answer is
        // delivered by hand as two denials, in the order they were requested.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = AppRun.start(WelcomeActivity.class, new Intent());
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // The denial adds a third exception log, with action code 101, and the welcome screen
        // finishes.
        AppRun.waitFor(() -> StubServer.logs("UPLOAD_EXCEPTION_LOG").size() == 3);
        assertEquals(101, StubServer.logs("UPLOAD_EXCEPTION_LOG").get(2).get("actioncode").getAsInt());
        assertTrue(welcome.isFinishing());
    }
}
