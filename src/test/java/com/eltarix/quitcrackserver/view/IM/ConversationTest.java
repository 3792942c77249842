/*
 * Tests the message tab and the contacts tab of MainActivity, and provides the sign-in and receive
 * helpers used by ChatTest and FriendsTest. signIn goes through the real login screen, waits until
 * both the next screen and the IM user record exist, and clears the account's conversations.
 * receive builds a message on a stranger's side of a single conversation in IMStore, and then
 * sends it, so it arrives with the signed-in user.
 */
package com.eltarix.quitcrackserver.view.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.database.UserEntry;
import com.eltarix.quitcrackserver.view.login.LoginActivity;
import com.eltarix.quitcrackserver.view.login.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.IMStore;
import cn.jpush.im.android.api.model.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
    }

    /** Signs in through the login screen and opens the main screen; the IM account starts without conversations. */
    static ActivityController<MainActivity> signIn(String name, String password, String imName) {
        // Logging out of the IM first keeps an earlier sign-in within the same test from still
        // being the IM user.
        JMessageClient.logout();
        LoginActivity login = AppRun.start(LoginActivity.class, new Intent());
        AppRun.forgetStarted(login); // screens started earlier in the test are not this login's
        ((EditText) login.findViewById(R.id.user_name)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        // Login is finished only when the login screen has started its next activity and the IM
        // user record for imName exists. The wait needs both.
        AppRun.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null && UserEntry.getUser(imName, IMStore.APP_KEY) != null);
        assertEquals(imName, JMessageClient.getMyInfo().getUserName());
        // The IM account starts with no conversations, so list counts and unread titles in the
        // tests begin at zero.
        IMStore.conversations(JMessageClient.getMyInfo()).clear();
        // MainActivity is built from the intent the login screen started, and setup() brings it up
        // to the resumed state.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        AppRun.waitFor(() -> true);
        return main;
    }

    /** Another IM user sends a message to the signed-in user. */
    static void receive(String from, MessageContent content) {
        UserInfo sender = IMStore.account(from);
        // The conversation is fetched from the sender's side, and the message created on it is
        // sent, so the signed-in user receives it.
        JMessageClient.sendMessage(IMStore.single(sender, JMessageClient.getMyInfo(), true).createSendMessage(content));
    }

    @Test
    public void aReceivedMessageIsListedWithItsUnreadCountAndOpensTheChat() throws Exception {
        ActivityController<MainActivity> controller = signIn("zhangsan", "123456", "626sc1");
        MainActivity main = controller.get();
        main.findViewById(R.id.message_page).performClick();
        // Before anything arrives, the message page shows its empty view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.conv_empty).getVisibility());

        receive("626sc9", new TextContent("明天上午来所里"));
        RecyclerView list = main.findViewById(R.id.conv_list);
        // One received message gives one row, and the page title counts it as "消息(1)".
        AppRun.waitFor(() -> list.getChildCount() == 1);
        TextView title = ((View) list.getParent()).findViewById(R.id.title);
        assertEquals("消息(1)", title.getText().toString());
        String shown = AppRun.texts(main);
        assertTrue(shown, shown.contains("626sc9") && shown.contains("明天上午来所里"));

        // The 5 ms pauses keep the messages' times distinct, so the order of the list by latest
        // message is certain.
        Thread.sleep(5);
        receive("626sc7", new TextContent("资料已收到"));
        AppRun.waitFor(() -> list.getChildCount() == 2);
        assertEquals("消息(2)", title.getText().toString());
        // The newest sender is listed first. A new message from 626sc9 must then move that row
        // back to the top.
        assertTrue(AppRun.texts(main).indexOf("626sc7") < AppRun.texts(main).indexOf("626sc9"));
        Thread.sleep(5);
        receive("626sc9", new TextContent("几点？"));
        AppRun.waitFor(() -> AppRun.texts(main).indexOf("626sc9") < AppRun.texts(main).indexOf("626sc7"));

        // The top row belongs to 626sc9, so tapping it must start the chat with targetId 626sc9.
        list.getChildAt(0).performClick();
        Intent chat = shadowOf(main).peekNextStartedActivity();
        assertEquals("626sc9", chat.getStringExtra("targetId"));
        // Pausing the main screen and opening the chat lets the chat mark 626sc9's messages as
        // read. Resuming then leaves only 626sc7 unread, and the title reads "消息(1)".
        controller.pause();
        assertTrue(AppRun.texts(AppRun.next(main)).contains("明天上午来所里"));
        controller.resume();
        AppRun.waitFor(() -> true);
        assertEquals("消息(1)", title.getText().toString());
    }

    @Test
    public void theFeedbackAccountsConversationIsDeletedInsteadOfListed() throws Exception {
        MainActivity main = signIn("zhangsan", "123456", "626sc1").get();
        main.findViewById(R.id.message_page).performClick();
        // A message from feedback_Android must neither be listed nor keep a conversation. Only
        // 626sc9's row remains, and looking up that conversation returns null.
        receive("feedback_Android", new TextContent("意见已收到"));
        receive("626sc9", new TextContent("明天上午来所里"));
        RecyclerView list = main.findViewById(R.id.conv_list);
        AppRun.waitFor(() -> AppRun.texts(main).contains("626sc9") && list.getChildCount() == 1);
        assertTrue(!AppRun.texts(main).contains("意见已收到"));
        assertEquals(null, JMessageClient.getSingleConversation("feedback_Android", null));
    }

    @Test
    public void theContactsTabListsTheFriendsAndOpensTheChat() throws Exception {
        // The friendship is set up in IMStore before sign-in, so the contacts tab has it at its
        // first load.
        IMStore.befriend(IMStore.account("626sc1"), IMStore.account("626sc8"));
        MainActivity main = signIn("zhangsan", "123456", "626sc1").get();
        main.findViewById(R.id.mine_contacts).performClick();
        RecyclerView list = main.findViewById(R.id.contact_list);
        AppRun.waitFor(() -> ChatTest.withText(list, "626sc8") != null);
        ((View) ChatTest.withText(list, "626sc8").getParent()).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("626sc8", chat.getStringExtra("targetId"));
    }
}
