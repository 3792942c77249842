package com.eltarix.quitcrackserver.view.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.login.LoginActivity;
import com.eltarix.quitcrackserver.view.login.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.IMStore;
import cn.jpush.im.android.api.model.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
    }

    /** Signs in through the login screen and opens the main screen; the IM account starts with no conversations. */
    static MainActivity signIn(String name, String password, String imName) throws Exception {
        JMessageClient.logout();
        LoginActivity login = AppRun.start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.user_name)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null && JMessageClient.getMyInfo() != null);
        assertEquals(imName, JMessageClient.getMyInfo().getUserName());
        IMStore.conversations(JMessageClient.getMyInfo()).clear();
        return (MainActivity) AppRun.next(login);
    }

    /** Another IM user sends text to the signed-in user. */
    static void receive(String from, String text) {
        UserInfo sender = IMStore.account(from);
        JMessageClient.sendMessage(IMStore.single(sender, JMessageClient.getMyInfo(), true).createSendMessage(new TextContent(text)));
    }

    @Test
    public void aReceivedMessageIsListedWithItsUnreadCountAndOpensTheChat() throws Exception {
        MainActivity main = signIn("zhangsan", "123456", "626sc1");
        main.findViewById(R.id.message_page).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.conv_empty).getVisibility());

        receive("626sc3", "明天上午来所里");
        RecyclerView list = main.findViewById(R.id.conv_list);
        AppRun.waitFor(() -> list.getChildCount() == 1);
        String shown = AppRun.texts(main);
        assertTrue(shown, shown.contains("消息(1)") && shown.contains("626sc3") && shown.contains("明天上午来所里"));

        list.getChildAt(0).performClick();
        Intent chat = shadowOf(main).peekNextStartedActivity();
        assertEquals("626sc3", chat.getStringExtra("targetId"));
        assertTrue(AppRun.texts(AppRun.next(main)).contains("明天上午来所里"));
        shadowOf(main).getNextStartedActivity();
    }
}
