/*
 * Robolectric tests of the mine tab and the screens it opens: settings, profile, QR card and
 * spot-check history. setUp signs in through LoginTest.signIn and keeps the resulting
 * MainActivity. Most checks look at the next activity a tap starts, read through next(). Others
 * check stub server tables, shared preferences and the cache directory for what a screen changed.
 * Some tests start a screen on its own with AppRun.start or Robolectric.buildActivity rather than
 * going through the tab.
 */
package com.eltarix.quitcrackserver.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarix.newCom.activity.WorkRecordActivity.control.WorkRecordActivity;
import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.IM.friend.SetNoteNameActivity;
import com.eltarix.quitcrackserver.view.login.LoginActivity;
import com.eltarix.quitcrackserver.view.login.LoginTest;
import com.eltarix.quitcrackserver.view.login.MainActivity;
import com.eltarix.quitcrackserver.view.main.H5Activity;
import com.eltarix.quitcrackserver.view.main.manage.MenuNeedDealItemsActivity;
import com.eltarix.quitcrackserver.view.main.person.MinePersonManageActivity;
import com.eltarix.quitcrackserver.view.main.person.homevisit.MineHomeVisitActivity;
import com.eltarix.quitcrackserver.view.mine.fragment.MineFragment;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import cn.jpush.im.android.api.JMessageClient;
import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        StubServer.reset();
        main = LoginTest.signIn("zhangsan", "123456");
    }

    /**
     * Reads and takes the next started activity from the shadow's queue, so each call sees a
     * different start.
     */
    private String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theMineTabShowsTheUserAndOpensItsScreens() {
        main.findViewById(R.id.mine_page).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MineFragment mine = null;
        // The tab's fragment is found by type among the fragments attached to the main activity.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = (MineFragment) f;
        String texts = AppRun.texts(main);
        assertTrue(texts, texts.contains("姓名：张三") && texts.contains("职位：社工") && texts.contains("电话：13800000001"));

        RecyclerView grid = mine.getView().findViewById(R.id.recycler_view);
        List<String> opened = new ArrayList<>();
        // The grid has seven tiles; each is scrolled into place first, so that its view holder
        // exists before it is clicked.
        for (int i = 0; i < 7; i++) {
            grid.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Tiles 4 and 5 both open H5Activity, so their send_message extra (the page URL) is
            // kept to tell them apart.
            opened.add(intent.getComponent().getClassName() + (i == 4 || i == 5 ? " " + intent.getStringExtra("send_message") : ""));
        }
        assertEquals(MenuNeedDealItemsActivity.class.getName(), opened.get(0));
        assertEquals(MinePersonManageActivity.class.getName(), opened.get(1));
        assertEquals(PushCheckHistoryActivity.class.getName(), opened.get(2));
        assertEquals(MineHomeVisitActivity.class.getName(), opened.get(3));
        assertEquals(H5Activity.class.getName() + " " + ConstantUrl.URL + "/h5/dengji.html", opened.get(4));
        assertEquals(H5Activity.class.getName() + " " + ConstantUrl.URL + "/h5/auditinglist.html", opened.get(5));
        assertEquals(WorkRecordActivity.class.getName(), opened.get(6));
        assertTrue(ConstantUrl.URL.startsWith(ConstantUrl.SERVER));

        mine.getView().findViewById(R.id.btn_setting).performClick();
        assertEquals(SettingActivity.class.getName(), next(main));
        mine.getView().findViewById(R.id.btn_QRcard).performClick();
        assertEquals(MineScanActivity.class.getName(), next(main));
        mine.getView().findViewById(R.id.ll_user_detail).performClick();
        assertEquals(MineDetailActivity.class.getName(), next(main));
    }

    @Test
    public void settingsShowAndClearTheCacheCheckTheVersionAndLogOut() throws Exception {
        // A 2,500,000-byte file in the cache path is expected to read 2.50M on the settings
        // screen.
        File cached = new File(Constant.CACHE_PATH, "big.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2500000]);
        }
        SettingActivity settings = AppRun.start(SettingActivity.class, new Intent());
        TextView size = settings.findViewById(R.id.tv_cache_size);
        assertEquals("2.50M", size.getText().toString());
        assertEquals("当前版本号V1.0", ((TextView) settings.findViewById(R.id.tv_app_version)).getText().toString());

        settings.findViewById(R.id.clear).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Clearing after confirmation deletes the file and the label drops to 0.0M.
        assertEquals("0.0M", size.getText().toString());
        assertFalse(cached.exists());

        settings.findViewById(R.id.update_app).performClick();
        AppRun.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog count taken before the second check lets the test wait for a newly shown
        // dialog, not an older one.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Raising the stub server's version name makes the version check offer an update instead
        // of showing the latest-version toast.
        StubServer.table("appversion").get(0).addProperty("versionName", "2.0");
        settings.findViewById(R.id.update_app).performClick();
        AppRun.waitFor(() -> ShadowDialog.getShownDialogs().size() > dialogs);
        assertEquals("发现新版本V2.0", ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString());

        settings.findViewById(R.id.tv_change_pwd).performClick();
        assertEquals(ResetPasswordActivity.class.getName(), next(settings));

        settings.findViewById(R.id.exit).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next(settings));
        // Logging out removes the cached user from the config preferences and finishes both
        // settings and the main activity.
        assertFalse(settings.getSharedPreferences("config", 0).contains("user_cache"));
        assertTrue(settings.isFinishing() && main.isFinishing());
    }

    @Test
    public void theProfileChangesTheAvatarAndTheNickname() throws Exception {
        ActivityController<MineDetailActivity> c = Robolectric.buildActivity(MineDetailActivity.class).setup();
        MineDetailActivity detail = c.get();
        String texts = AppRun.texts(detail);
        // The profile shows the IM user name together with the user's name and phone number.
        assertTrue(texts, texts.contains("626sc1") && texts.contains("张三") && texts.contains("13800000001"));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        // Writes a 300 by 200 JPEG into the app cache directory, ready to be returned as the
        // picked picture.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        detail.findViewById(R.id.ll_icon).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the avatar dialog starts an activity for a result; the picture's file URI is
        // then returned to the profile as if it had been picked.
        choose.getListView().performItemClick(null, 1, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(detail.getString(R.string.up_data_success), ShadowToast.getTextOfLatestToast());
        String photo = CoreApplication.getInstance().user.getPhoto();
        // The new photo path is the same in the signed-in user and in the stub server's users
        // table.
        assertEquals(photo, StubServer.table("users").get(0).get("photo").getAsString());
        assertTrue(JMessageClient.getMyInfo().getAvatarFile().isFile());

        detail.findViewById(R.id.ll_nick_name).performClick();
        SetNoteNameActivity nick = (SetNoteNameActivity) AppRun.next(detail);
        ((EditText) nick.findViewById(R.id.note_name_input)).setText("小张");
        nick.findViewById(R.id.right_text).performClick();
        AppRun.waitFor(nick::isFinishing);
        // Pausing and resuming the profile makes it show the nickname saved by
        // SetNoteNameActivity.
        c.pause().resume();
        assertEquals("小张", ((TextView) detail.findViewById(R.id.nick_name)).getText().toString());
    }

    @Test
    public void theQrCardHoldsTheImUser() throws Exception {
        MineScanActivity card = AppRun.start(MineScanActivity.class, new Intent());
        // The QR image is decoded with ZXing from the ImageView's bitmap pixels, and its text must
        // be the JSON naming the IM user and app key.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.scan)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("{\"userName\":\"626sc1\",\"appKey\":\"YOUR_APP_KEY\"}", text);
        assertTrue(AppRun.texts(card).contains("626sc1"));

        JMessageClient.logout();
        // The last start has no assertion, so the test requires only that the card opens without
        // throwing once the IM client has logged out.
        AppRun.start(MineScanActivity.class, new Intent());
    }

    @Test
    public void spotChecksPageAndOpenTheirDetail() throws Exception {
        // Eleven copies of the first spot check get their own ids (100 to 110) and push times, so
        // the history holds 13 entries: a page of 10 and three more.
        for (int i = 0; i < 11; i++) {
            JsonObject copy = StubServer.table("spotchecks").get(0).deepCopy();
            copy.addProperty("id", 100 + i);
            copy.addProperty("pushtime", "2020-01-" + (10 + i) + " 10:00:00");
            StubServer.table("spotchecks").add(copy);
        }
        PushCheckHistoryActivity history = AppRun.start(PushCheckHistoryActivity.class, new Intent());
        PullLoadMoreRecyclerView list = history.findViewById(R.id.pullloadmorerecyclerview);
        RecyclerView rv = list.getRecyclerView();
        AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollBy(0, 100000);
        AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 13);

        rv.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        PushCheckDetailActivity detail = (PushCheckDetailActivity) AppRun.next(history);
        String texts = AppRun.texts(detail);
        // The first row's detail must show the title and the push time held by the table's second
        // entry.
        assertTrue(texts, texts.contains("抽查详情") && texts.contains(StubServer.table("spotchecks").get(1).get("pushtime").getAsString()));
    }
}
