package com.eltarix.quitcrackserver.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.base.xmvp.view.base.CoreApplication;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        activity = AppRun.start(LoginActivity.class, new Intent());
    }

    private void typeAndLogin(String name, String password) {
        ((EditText) activity.findViewById(R.id.user_name)).setText(name);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
    }

    @Test
    public void rightPasswordOpensTheMainScreen() {
        typeAndLogin("zhangsan", "123456");
        AppRun.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("zhangsan", CoreApplication.getInstance().user.getUsername());
    }

    @Test
    public void wrongPasswordIsRefusedWithAToast() {
        typeAndLogin("zhangsan", "wrong-password");
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theScreenRefusesAnEmptyNameAndAShortPassword() {
        typeAndLogin("", "123456");
        assertEquals(activity.getString(R.string.user_name_null), ShadowToast.getTextOfLatestToast());
        typeAndLogin("zhangsan", "123");
        assertEquals(activity.getString(R.string.password_input_not_correct), ShadowToast.getTextOfLatestToast());
    }
}
