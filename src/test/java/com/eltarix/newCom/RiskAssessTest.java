/*
 * Drives the risk-assessment screens end to end under Robolectric against the local stub server.
 * Each test logs in after the stub's data is reset, then either opens the list through the person
 * detail screen's recovery tile or opens the add form directly, and checks visible texts, row
 * counts and the rows the stub stored. The helpers click views and wait with AppRun.waitFor, which
 * pumps the main looper while network work finishes on other threads. Stub tables are edited in
 * place to set up paging or refusals, and static ConstantUrl request URLs are broken and then put
 * back to provoke failed loads.
 */
package com.eltarix.newCom;

import static com.eltarix.newCom.NewComListsTest.loaded;
import static com.eltarix.newCom.NewComListsTest.pull;
import static com.eltarix.newCom.NewComListsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.newCom.activity.RiskAssessActivity.control.RiskAssessActivity;
import com.eltarix.newCom.activity.addloadRiskAssessActivity.control.addloadRiskAssessActivity;
import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import io.base.xmvp.view.base.ConstantUrl;
import stubserver.StubServer;

/** Risk assessments of a person: the list (from the recovery tile), the detail and the add form. */
@RunWith(RobolectricTestRunner.class)
public class RiskAssessTest {

    @Before
    public void setUp() throws Exception {
        // Starts the stub server on the port of ConstantUrl.SERVER and grants permissions, then
        // resets the stub's data so seeded counts, such as the three stored assessments, hold at
        // the start of every test.
        AppRun.begin();
        StubServer.reset();
        NewComListsTest.login();
    }

    @After
    public void tearDown() throws Exception {
        // Resets again so rows added here do not carry over into a later test using the same stub.
        StubServer.reset();
    }

    /** The person's risk list, opened by the recovery tile ll_9 of the detail screen. */
    private static Intent riskTile(String person) {
        Activity detail = NewComListsTest.detail(person);
        // The detail screen loads asynchronously, so the tile is clicked only once it is in the
        // hierarchy and shown. The started intent is returned unstarted, for the caller to hand to
        // AppRun.start or a controller.
        AppRun.waitFor(() -> detail.findViewById(R.id.ll_9) != null && detail.findViewById(R.id.ll_9).isShown());
        detail.findViewById(R.id.ll_9).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    /** Opens a sheet with the opener and taps its item; retries until the item is offered (reasons load from the server). */
    private static void choose(Activity a, View opener, String tag, String item) {
        // Each try opens the sheet and idles the looper so the DialogFragment is attached, then
        // searches its window for the item. When the item is absent, the sheet is dismissed so the
        // next click builds a fresh one with whatever reasons have arrived. An exception in here,
        // such as no fragment under the tag, is turned into an AssertionError by waitFor at once
        // rather than retried.
        AppRun.waitFor(() -> {
            opener.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment sheet = (DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
            TextView found = find(sheet.getDialog().getWindow().getDecorView(), item);
            if (found != null) found.performClick();
            else sheet.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            return found != null;
        });
    }

    private static TextView find(View v, String text) {
        // Depth-first search in child order that returns the first TextView whose text equals the
        // string. contentEquals compares against the CharSequence, so styled text matches too.
        // Returns null when nothing matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    private static Activity form(String person) {
        // Opens the add form directly, skipping the list, with the person bean passed under the
        // key the form reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), addloadRiskAssessActivity.class);
        return AppRun.start(addloadRiskAssessActivity.class, intent.putExtra("PersonManageBean", NewComListsTest.person(person)));
    }

    private static File jpeg(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        // ImageIO from the desktop JDK writes a real, all-black 640x480 JPEG into the activity's
        // cache directory, so a path handed back as a picker result points at a decodable file.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f;
    }

    /** Eleven older assessments of 1001, so its list has two pages. */
    private static void olderAssessments() {
        // Eleven extra rows for person 1001 sit next to the seeded ones. With ten rows per page,
        // the list then needs a second page: 13 rows in all, as the paging test counts.
        for (int i = 0; i < 11; i++) {
            JsonObject old = new JsonObject();
            old.addProperty("id", 100 + i);
            old.addProperty("managepersonid", 1001);
            old.addProperty("beforerisk", 2);
            old.addProperty("afterrisk", 2);
            old.addProperty("auditstatus", 3);
            old.addProperty("changereason", "旧评估" + i);
            old.addProperty("writetime", "2000-01-01 00:00:0" + (i % 10));
            StubServer.table("riskassess").add(old);
        }
    }

    @Test
    public void theRecoveryTileListsAssessmentsPageByPageAndRefreshes() throws Exception {
        olderAssessments();
        Activity a = AppRun.start(RiskAssessActivity.class, riskTile("1001"));
        // loaded waits for the first page; ten rows is the page size, so not all of the person's
        // assessments fit on it.
        RecyclerView list = loaded(a, R.id.RiskAssessActivity_xrefreshview);
        assertEquals(10, rows(list));
        String shown = AppRun.texts(a);
        assertTrue(shown, shown.contains("风险评估") && shown.contains("高风险 → 中风险") && shown.contains("变更原因：近一月表现稳定")
                && shown.contains("申请人：张三") && shown.contains("审核状态：未审核") && shown.contains("中风险 → 高风险")
                && shown.contains("审核状态：审核通过"));

        View refresh = a.findViewById(R.id.RiskAssessActivity_xrefreshview);
        // The first pull is made only once the header text no longer appears among the visible
        // texts.
        AppRun.waitFor(() -> !AppRun.texts(a).contains("刷新完成"));
        // Loading more at the list's end appends the second page: 10 + 3 = 13 rows.
        pull(refresh, list, true);
        AppRun.waitFor(() -> rows(list) == 13);
        // A RecyclerView binds views only for rows near the viewport, and AppRun.texts reads the
        // view tree. The list is therefore scrolled to its end before the oldest row's text can be
        // found.
        list.scrollBy(0, 100000);
        assertTrue(AppRun.texts(a).contains("变更原因：旧评估0"));
        // A further load-more finds no third page: the end text appears and the row count stays
        // 13.
        pull(refresh, list, true);
        AppRun.waitFor(() -> AppRun.texts(a).contains("没有更多数据了"));
        assertEquals(13, rows(list));

        list.scrollToPosition(0);
        // Pulling down from the top refreshes, which drops the second page and reloads only the
        // first ten rows.
        pull(refresh, list, false);
        AppRun.waitFor(() -> rows(list) == 10 && AppRun.texts(a).contains("近一月表现稳定"));
    }

    @Test
    public void aFailedLoadOfTheListIsTakenAgain() {
        olderAssessments();
        String url = ConstantUrl.loadgetRiskAssess;
        // The first action points the list's load URL at a path with one extra character so loads
        // fail; the second puts the saved URL back. The shared helper decides when each one runs.
        NewComListsTest.failedLoadsAreTakenAgain(AppRun.start(RiskAssessActivity.class, riskTile("1001")), R.id.RiskAssessActivity_xrefreshview,
                () -> ConstantUrl.loadgetRiskAssess = url + "x", () -> ConstantUrl.loadgetRiskAssess = url);
    }

    @Test
    public void aRowOpensItsDetailWithItsPictures() throws Exception {
        Activity a = AppRun.start(RiskAssessActivity.class, riskTile("1001"));
        RecyclerView list = loaded(a, R.id.RiskAssessActivity_xrefreshview);
        // Row 1 is an assessment with pictures and row 0 one without. Clicking a row's describe
        // view starts the detail screen, which AppRun.next creates from the recorded intent.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Riskdescribe_view).performClick();
        Activity info = AppRun.next(a);
        String shown = AppRun.texts(info);
        assertTrue(shown, shown.contains("风险评估详情") && shown.contains("王强") && shown.contains("中风险 → 高风险")
                && shown.contains("近期尿检异常") && shown.contains("审核通过") && shown.contains("尿检结果阳性"));
        ImageView img = info.findViewById(R.id.RiskAssess_img1);
        // Pictures load asynchronously, so the test waits for the first image view to get a
        // drawable before checking the layout's visibility.
        AppRun.waitFor(() -> img.getDrawable() != null);
        assertEquals(View.VISIBLE, info.findViewById(R.id.RiskAssess_imgLayout).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Riskdescribe_view).performClick();
        Activity noPictures = AppRun.next(a);
        assertEquals(View.GONE, noPictures.findViewById(R.id.RiskAssess_imgLayout).getVisibility());
    }

    @Test
    public void anAssessmentAddedWithPhotosShowsInTheList() throws Exception {
        // Built with a controller rather than AppRun.start, so the list can be paused and stopped
        // while the form is in front, then restarted and resumed as when returning to it.
        ActivityController<RiskAssessActivity> risk = Robolectric.buildActivity(RiskAssessActivity.class, riskTile("1002")).setup();
        RiskAssessActivity a = risk.get();
        // Either the end text or a single row proves the first load finished, since person 1002
        // may have no assessments.
        AppRun.waitFor(() -> AppRun.texts(a).contains("没有更多数据了") || rows(NewComListsTest.list(a, R.id.RiskAssessActivity_xrefreshview)) > 0);
        find(a.getWindow().getDecorView(), "新增风险评估").performClick();
        Activity add = AppRun.next(a);
        risk.pause().stop();
        String shown = AppRun.texts(add);
        assertTrue(shown, shown.contains("添加风险评估") && shown.contains("李娟"));
        assertEquals("中风险", ((TextView) add.findViewById(R.id.addloadRiskAssess_beforerisk_tv)).getText().toString());

        RecyclerView photos = add.findViewById(R.id.addloadRiskAssess_layout_photo);
        // The first cell of the photo grid starts the picker for a result. The result is fed back
        // by hand, with two real JPEG paths under the extra the form reads.
        photos.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertNotNull(picker);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(jpeg(add, "p1.jpg").getPath());
        picked.add(jpeg(add, "p2.jpg").getPath());
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", picked));

        // The level is chosen first, because choosing it loads the reasons offered in the second
        // sheet, as the refusal test shows.
        choose(add, add.findViewById(R.id.addloadRiskAssess_afterrisk_tv), "risk_dialog", "低风险");
        choose(add, add.findViewById(R.id.addloadRiskAssess_riskaccording_tv), "reason_dialog", "稳定就业");
        ((EditText) add.findViewById(R.id.tv_Content)).setText("找到稳定工作");
        find(add.getWindow().getDecorView(), "提交").performClick();
        // The form finishes only after a successful submit, so finishing is the signal to read the
        // stub.
        AppRun.waitFor(add::isFinishing);
        assertEquals("风险评估添加成功", ShadowToast.getTextOfLatestToast());

        // The table's last row is the new one. The expected string joins person id, before level,
        // after level, reason id, reason text and image count, so the final 2 means both picked
        // photos reached the server.
        JsonObject saved = StubServer.table("riskassess").get(StubServer.table("riskassess").size() - 1);
        assertEquals("1002 1 2 6 找到稳定工作 2", saved.get("managepersonid").getAsInt() + " " + saved.get("beforerisk").getAsInt() + " "
                + saved.get("afterrisk").getAsInt() + " " + saved.get("riskaccording").getAsInt() + " "
                + saved.get("changereason").getAsString() + " " + saved.getAsJsonArray("images").size());

        // Restarting and resuming the list is enough for it to show the new row, with no manual
        // refresh.
        risk.restart().resume();
        AppRun.waitFor(() -> AppRun.texts(a).contains("变更原因：找到稳定工作"));
        assertTrue(AppRun.texts(a).contains("中风险 → 低风险"));
    }

    @Test
    public void theFormRefusesAReasonBeforeALevelAndASubmitWithoutChoices() throws Exception {
        Activity add = form("1001");
        // Clicking the reason field before a level is chosen shows a toast and opens no sheet.
        add.findViewById(R.id.addloadRiskAssess_riskaccording_tv).performClick();
        assertEquals(add.getString(R.string.choose_risk_null), ShadowToast.getTextOfLatestToast());
        assertNull(add.getFragmentManager().findFragmentByTag("reason_dialog"));

        choose(add, add.findViewById(R.id.addloadRiskAssess_afterrisk_tv), "risk_dialog", "高风险");
        find(add.getWindow().getDecorView(), "提交").performClick();
        // With a level but no reason, the form refuses the submit itself: it does not finish and
        // the stub still holds its three seeded assessments.
        assertEquals("请先选择风险类型", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(3, StubServer.table("riskassess").size());

        // The reasons of the new level fail to load: the old level's reasons are not offered.
        String url = ConstantUrl.loadgetRiskdescribe;
        // The reasons are reloaded on each level change, and the broken URL makes that load fail.
        ConstantUrl.loadgetRiskdescribe = url + "x";
        try {
            choose(add, add.findViewById(R.id.addloadRiskAssess_afterrisk_tv), "risk_dialog", "低风险");
            AppRun.waitFor(() -> add.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ConstantUrl.loadgetRiskdescribe = url;
        }
        add.findViewById(R.id.addloadRiskAssess_riskaccording_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) add.getFragmentManager().findFragmentByTag("reason_dialog");
        assertNull(find(sheet.getDialog().getWindow().getDecorView(), "尿检结果阳性"));
    }

    @Test
    public void aRefusedUploadOrAnUnreadablePhotoKeepsTheFormOpen() throws Exception {
        Activity add = form("1001");
        choose(add, add.findViewById(R.id.addloadRiskAssess_afterrisk_tv), "risk_dialog", "中风险");
        choose(add, add.findViewById(R.id.addloadRiskAssess_riskaccording_tv), "reason_dialog", "无固定住所");
        List<JsonObject> reasons = StubServer.table("riskdescribes");
        // Deleting the stub's reason row with id 4 after the choice makes the submit fail. The
        // failure toast, the open form and an unchanged three-row table show that nothing was
        // stored.
        reasons.removeIf(r -> r.get("id").getAsInt() == 4);
        find(add.getWindow().getDecorView(), "提交").performClick();
        AppRun.waitFor(() -> "风险评估添加失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(3, StubServer.table("riskassess").size());

        // A picked photo that is gone by the time of the submit cannot be decoded (as on a device) nor compressed.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A second reason is chosen so the form is complete apart from the photo for the next
        // submit.
        choose(add, add.findViewById(R.id.addloadRiskAssess_riskaccording_tv), "reason_dialog", "未按时报到");
        ((RecyclerView) add.findViewById(R.id.addloadRiskAssess_layout_photo)).getChildAt(0).performClick();
        ArrayList<String> picked = new ArrayList<>();
        File gone = jpeg(add, "gone.jpg");
        picked.add(gone.getPath());
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", picked));
        // The file is deleted after the picker result, so the form holds a path to nothing when it
        // submits.
        gone.delete();
        // The earlier failure toast has the same text, so the toast record is cleared; otherwise
        // the next wait would pass at once.
        ShadowToast.reset();
        find(add.getWindow().getDecorView(), "提交").performClick();
        AppRun.waitFor(() -> "风险评估添加失败".equals(ShadowToast.getTextOfLatestToast()));
        // No dialog may be left showing after the failed submit.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(add.isFinishing());
    }
}
