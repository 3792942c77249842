/*
 * Robolectric tests drive both password screens against the stub server. They type into fields
 * with type, click through a Runnable and read the toast that click raises through toastAfter.
 * Each invalid input is tried one at a time before a valid one. Each test ends by signing in with
 * the new password, which shows that the change took effect.
 */
package com.eltarix.quitcrackserver.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.login.LoginActivity;
import com.eltarix.quitcrackserver.view.login.LoginTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Change password (logged in) and find it back by a verify code; both on wangwu, whose password they change. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        // Both tests change wangwu's password and then sign in with the new one, so each relies on
        // this reset running before it starts.
        StubServer.reset();
    }

    /**
     * The cast means an id that is missing or names another widget fails with an exception instead
     * of typing.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toastAfter(Runnable click) {
        // Clearing the shadow first makes the wait below need a toast from this click; otherwise a
        // toast left from an earlier step would end the wait at once and return stale text.
        ShadowToast.reset();
        click.run();
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changingThePasswordChecksTheInputLogsOutAndTheNewOneWorks() throws Exception {
        LoginTest.signIn("wangwu", "123456");
        ResetPasswordActivity reset = AppRun.start(ResetPasswordActivity.class, new Intent());
        Runnable submit = () -> reset.findViewById(R.id.submit).performClick();
        type(reset, R.id.ce_old_pwd, "654321");
        assertEquals("原密码错误", toastAfter(submit));
        type(reset, R.id.ce_old_pwd, "123456");
        type(reset, R.id.ce_new_pwd, "abc");
        // Fields keep earlier input, so each step changes one field: "abc" (three characters) is
        // refused, while "abcdef" (six) gets past this check at the next step.
        assertEquals("密码长度必须大于6", toastAfter(submit));
        type(reset, R.id.ce_new_pwd, "abcdef");
        type(reset, R.id.ce_new_pwd2, "abcdeg");
        assertEquals("两次输入的密码不同", toastAfter(submit));
        type(reset, R.id.ce_new_pwd2, "abcdef");
        assertEquals(reset.getString(R.string.change_success), toastAfter(submit));
        // The logout shows as the screen starting LoginActivity and finishing itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertTrue(reset.isFinishing());

        LoginTest.signIn("wangwu", "abcdef");
    }

    @Test
    public void aForgottenPasswordIsSetAgainWithTheSentCode() throws Exception {
        LoginActivity login = AppRun.start(LoginActivity.class, new Intent());
        login.findViewById(R.id.forget_password).performClick();
        ForgetPasswordActivity forget = (ForgetPasswordActivity) AppRun.next(login);
        Runnable request = () -> forget.findViewById(R.id.request_verification_code).performClick();
        Runnable submit = () -> forget.findViewById(R.id.submit1).performClick();

        // Ten digits are refused as a phone number; the eleven-digit 13900000009 passes that check
        // but its send fails, and 13800000003 gets a code.
        type(forget, R.id.phone_number_input, "1380000000");
        assertEquals("手机号码不正确！", toastAfter(request));
        type(forget, R.id.phone_number_input, "13900000009");
        assertEquals(forget.getString(R.string.send_code_fail), toastAfter(request));
        type(forget, R.id.phone_number_input, "13800000003");
        // Not run through toastAfter, because success is read from the stub server's
        // SEND_VERIFY_CODE log, whose first entry holds the sent code.
        request.run();
        AppRun.waitFor(() -> !StubServer.logs("SEND_VERIFY_CODE").isEmpty());
        String code = StubServer.logs("SEND_VERIFY_CODE").get(0).get("code").getAsString();
        assertTrue(forget.findViewById(R.id.request_verification_code).isClickable() == false);

        assertEquals("请填写验证码", toastAfter(submit));
        // The typed code never equals the sent one: "000001" if the sent code is "000000",
        // otherwise "000000".
        type(forget, R.id.verification_code_input, code.equals("000000") ? "000001" : "000000");
        type(forget, R.id.new_password_input, "abc");
        // With both code and password wrong, the password message comes back; the wrong code is
        // reported only once the password is accepted.
        assertEquals(forget.getString(R.string.password_input_not_correct), toastAfter(submit));
        type(forget, R.id.new_password_input, "newpass1");
        assertEquals(forget.getString(R.string.change_pwd_error), toastAfter(submit));
        type(forget, R.id.verification_code_input, code);
        assertEquals(forget.getString(R.string.change_success), toastAfter(submit));
        assertTrue(forget.isFinishing());

        LoginTest.signIn("wangwu", "newpass1");
    }
}
