/*
 * Covers the ways the signed-in worker 626sc1 adds IM friends: signing for a person, the
 * person-detail menu, scanning another user's QR card, and also setting the own nickname.
 * Invitations are checked through the FriendRecommendEntry record stored for 626sc1, and the
 * StubServer is reset around each test so server data changed by one test does not reach the next.
 */
package com.eltarix.quitcrackserver.view.IM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.database.FriendRecommendEntry;
import com.eltarix.quitcrackserver.database.UserEntry;
import com.eltarix.quitcrackserver.view.IM.friend.CustomScanActivity;
import com.eltarix.quitcrackserver.view.IM.friend.SendAddFriendActivity;
import com.eltarix.quitcrackserver.view.IM.friend.SetNoteNameActivity;
import com.eltarix.quitcrackserver.view.login.MainActivity;
import com.eltarix.quitcrackserver.view.main.manage.NeedSignedPersonsActivity;
import com.eltarix.quitcrackserver.view.mine.MineDetailActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.IMStore;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        StubServer.reset();
    }

    @After
    public void tearDown() throws Exception {
        StubServer.reset();
    }

    /**
     * Unlike ChatTest.withText, this matches any TextView whose text starts with the given string,
     * so labels that carry more text after the name still match.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of that person in the list of persons to sign for. */
    private static View personRow(NeedSignedPersonsActivity list, String name) {
        AppRun.waitFor(() -> withText(list.getWindow().getDecorView(), name) != null);
        View row = withText(list.getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    private static FriendRecommendEntry invitation(String to) {
        // The invitation 626sc1 sent to the given IM user, or null while none has been stored.
        return FriendRecommendEntry.getEntry(UserEntry.getUser("626sc1", IMStore.APP_KEY), to, IMStore.APP_KEY);
    }

    @Test
    public void signingForAPersonSendsThemAFriendInvitation() {
        ConversationTest.signIn("zhangsan", "123456", "626sc1");
        NeedSignedPersonsActivity list = AppRun.start(NeedSignedPersonsActivity.class, new Intent());
        // Tapping the sign button opens a confirmation dialog, and its positive button carries out
        // the signing.
        personRow(list, "沈飞").findViewById(R.id.btn_signed).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppRun.waitFor(() -> invitation("626sc1013") != null);

        // Signing marks the person's IM user as a friend and stores an invitation in the
        // "inviting" state. The reason is taken from the worker's own name, not typed in.
        assertTrue(IMStore.user("626sc1013").isFriend());
        assertEquals("inviting", invitation("626sc1013").state);
        assertEquals("我是张三", invitation("626sc1013").reason);
    }

    @Test
    public void thePersonDetailMenuSendsAnInvitationOnce() throws Exception {
        // Calls IMStore.account so the account 626sc1014 exists in IMStore before the detail
        // screen is opened.
        IMStore.account("626sc1014");
        ConversationTest.signIn("zhangsan", "123456", "626sc1");
        NeedSignedPersonsActivity list = AppRun.start(NeedSignedPersonsActivity.class, new Intent());
        personRow(list, "韩梅").findViewById(R.id.ll_person_message).performClick();
        Activity detail = AppRun.next(list);
        AppRun.waitFor(() -> true);
        // Opens the detail screen's top-right menu and taps the "添加好友" entry of the popup. The
        // same steps are run twice.
        Runnable addFriend = () -> {
            detail.findViewById(R.id.right_image).performClick();
            withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "添加好友").performClick();
        };
        addFriend.run();
        SendAddFriendActivity send = (SendAddFriendActivity) AppRun.next(detail);
        ((EditText) send.findViewById(R.id.add_friend_reason)).setText("我是你的社工张三");
        send.findViewById(R.id.right_text).performClick();
        AppRun.waitFor(send::isFinishing);
        // Sending shows the sent toast and stores the typed text as the invitation's reason.
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("我是你的社工张三", invitation("626sc1014").reason);

        // The second time, the app treats the person as a friend already, so it only shows the
        // already-a-friend toast.
        addFriend.run();
        assertEquals("对方已经是你的好友，无需再添加", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScannedQrCardAddsThatUserAndTheContactsTabListsThem() throws Exception {
        // The card is taken from user 626sc3's QR screen and decoded with ZXing. The bitmap's ARGB
        // pixels become a luminance source and are binarized before the QR reader returns the card
        // text.
        MainActivity theirs = ConversationTest.signIn("wangwu", "123456", "626sc3").get();
        theirs.findViewById(R.id.btn_QRcard).performClick();
        Bitmap qr = ((BitmapDrawable) ((ImageView) AppRun.next(theirs).findViewById(R.id.scan)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String card = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();

        ActivityController<MainActivity> controller = ConversationTest.signIn("zhangsan", "123456", "626sc1");
        MainActivity main = controller.get();
        main.findViewById(R.id.iv_scan_urine).performClick();
        // The scan button starts the scanner for a result. The main screen is paused while the
        // scanner runs by itself, only to check its title.
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        controller.pause();
        Activity scanner = AppRun.start(CustomScanActivity.class, capture.intent);
        assertEquals("扫一扫", ((TextView) scanner.findViewById(R.id.title)).getText().toString());
        // The decoded card text is handed back under the ZXing result key with RESULT_OK, as the
        // scanner would return it. The main screen must then open SendAddFriendActivity with the
        // card owner's name.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, card));
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        SendAddFriendActivity send = (SendAddFriendActivity) AppRun.next(main);
        assertEquals("王五", ((TextView) send.findViewById(R.id.add_friend_name)).getText().toString());
        send.findViewById(R.id.right_text).performClick();
        AppRun.waitFor(send::isFinishing);

        // After sending, the main screen is resumed, and the contacts tab must list the card
        // owner.
        controller.resume();
        main.findViewById(R.id.mine_contacts).performClick();
        AppRun.waitFor(() -> withText(main.findViewById(R.id.contact_list), "王五") != null);
    }

    @Test
    public void theNicknameIsStoredInTheImAndShownOnTheProfile() throws Exception {
        MainActivity main = ConversationTest.signIn("zhangsan", "123456", "626sc1").get();
        main.findViewById(R.id.ll_user_detail).performClick();
        ActivityController<MineDetailActivity> detail = Robolectric.buildActivity(MineDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        detail.get().findViewById(R.id.ll_nick_name).performClick();
        SetNoteNameActivity set = (SetNoteNameActivity) AppRun.next(detail.get());
        EditText input = set.findViewById(R.id.note_name_input);
        // A nickname of a single space is refused with a toast and the screen stays open.
        input.setText(" ");
        set.findViewById(R.id.right_text).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        input.setText("小张");
        set.findViewById(R.id.right_text).performClick();
        AppRun.waitFor(set::isFinishing);
        assertEquals("小张", JMessageClient.getMyInfo().getNickname());
        // Pausing and resuming the profile makes it read the IM user again, so it shows the
        // nickname just stored.
        detail.pause().resume();
        assertEquals("小张", ((TextView) detail.get().findViewById(R.id.nick_name)).getText().toString());
    }
}
