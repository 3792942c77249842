/*
 * Drives the pending-items menu (MenuNeedDealItemsActivity) under Robolectric against StubServer.
 * Each test reads the count badges of the first four tiles, opens a tile's list and handles its
 * first row in the matching detail screen. It then checks the changed StubServer rows and the
 * badges after the menu is paused and resumed. setUp must run AppRun.begin, StubServer.reset and
 * the sign-in before the menu is built, so the menu loads its counts for a signed-in user from
 * fresh data. handleFirstRow carries the list-to-detail round trip by hand: it starts the
 * requested detail, lets the test fill it in, then hands the detail's result back to the list.
 */
package com.eltarix.quitcrackserver.view.main.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarix.newCom.activity.WaitreportActivity.control.WaitreportActivity;
import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.main.HomeTest;
import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.base.xmvp.view.base.ConstantUrl;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PendingTest {
    /**
     * Built and set up anew for each test; tiles and badges are always read through its current
     * activity.
     */
    private ActivityController<MenuNeedDealItemsActivity> menu;

    @Before
    public void setUp() throws Exception {
        // Order matters: the app environment first, then fresh server data, then the sign-in, and
        // only then the menu, which reads its counts as it starts.
        AppRun.begin();
        StubServer.reset();
        HomeTest.signIn("zhangsan", "123456");
        menu = Robolectric.buildActivity(MenuNeedDealItemsActivity.class).setup();
    }

    private RecyclerView tiles() {
        return menu.get().findViewById(R.id.recycler_view);
    }

    /**
     * Reads the first four tiles in order, writing a hidden badge as "-" and joining with spaces;
     * counts 2, 1, hidden, 2 give "2 1 - 2". The menu needs at least four laid-out tiles, or
     * getChildAt returns null.
     */
    private String badges() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            TextView count = tiles().getChildAt(i).findViewById(R.id.tv_count);
            b.append(count.getVisibility() == View.VISIBLE ? count.getText() : "-").append(' ');
        }
        return b.toString().trim();
    }

    /**
     * Polls until the started list shows exactly rows laid-out children, so the expected count
     * must match what the server returns.
     */
    private Activity openTile(int tile, int rows) throws Exception {
        tiles().getChildAt(tile).performClick();
        Activity list = AppRun.next(menu.get());
        AppRun.waitFor(() -> rows(list).getChildCount() == rows);
        return list;
    }

    private static RecyclerView rows(Activity a) {
        return ((PullLoadMoreRecyclerView) a.findViewById(R.id.pullloadmorerecyclerview)).getRecyclerView();
    }

    /** Handles the first row of an approval list in its detail screen, then hands the detail's result back to the list. */
    private static void handleFirstRow(Activity list, java.util.function.Consumer<Activity> handle) {
        rows(list).getChildAt(0).performClick();
        // Robolectric only records the start request; the detail is started below with this same
        // intent.
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        // Chooses the detail class from the requested component: a name ending in
        // LeaveDetailActivity gets the leave screen, any other name the place-change screen.
        Class<? extends Activity> screen = asked.intent.getComponent().getClassName().endsWith("LeaveDetailActivity")
                ? NeedDealLeaveDetailActivity.class : NeedDealPlaceChangeActivity.class;
        Activity detail = AppRun.start(screen, asked.intent);
        handle.accept(detail);
        AppRun.waitFor(detail::isFinishing);
        // The detail must both finish and toast the upload-success string; a refused submit leaves
        // it open and waitFor fails.
        assertEquals(detail.getString(R.string.up_data_success), ShadowToast.getTextOfLatestToast());
        // Delivers the detail's result code and data to the list as its activity result, which the
        // later row-count waits depend on.
        shadowOf(list).receiveResult(asked.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    /**
     * Looks rows up by position id - 1, so ids are taken to run 1, 2, 3 in table order; id 2 is
     * index 1.
     */
    private static JsonObject row(String table, int id) {
        return StubServer.table(table).get(id - 1);
    }

    @Test
    public void aLeaveIsApprovedWithAnOpinionAndLeavesTheListAndTheBadge() throws Exception {
        // Initial counts from the reset data for the leave, place-change approval, receipt and
        // sign-in tiles.
        assertEquals("2 1 1 2", badges());
        Activity list = openTile(0, 2);
        handleFirstRow(list, detail -> {
            assertTrue(((TextView) detail.findViewById(R.id.tv_title)).getText().toString().endsWith("王强的请假申请"));
            // A first submit without an opinion must be refused with this toast before the real
            // submit.
            detail.findViewById(R.id.submit).performClick();
            assertEquals("请填写审批意见", ShadowToast.getTextOfLatestToast());
            ((EditText) detail.findViewById(R.id.et_approve_suggest)).setText("同意，注意按时返回");
            detail.findViewById(R.id.rb_agree).performClick();
            detail.findViewById(R.id.submit).performClick();
        });
        // The approved leave leaves the list, taking it from 2 rows to 1.
        AppRun.waitFor(() -> rows(list).getChildCount() == 1);
        assertEquals(1, row("leaves", 2).get("isagree").getAsInt());
        assertEquals("同意，注意按时返回", row("leaves", 2).get("approvalopinion").getAsString());
        list.finish();
        // pause().resume() never returns null, so each poll re-resumes the menu until the leave
        // badge drops from 2 to 1.
        AppRun.waitFor(() -> menu.pause().resume() != null && badges().equals("1 1 1 2"));

        // Tiles 4 and 5 open the same WaitreportActivity and differ only in the url extra they
        // pass.
        String[] urls = {ConstantUrl.getloadWaitRisk, ConstantUrl.getloadWaitPerfect};
        for (int i = 0; i < 2; i++) {
            tiles().getChildAt(4 + i).performClick();
            Activity opened = AppRun.next(menu.get());
            assertEquals(WaitreportActivity.class, opened.getClass());
            assertEquals(urls[i], opened.getIntent().getStringExtra("url"));
        }
    }

    @Test
    public void aPlaceChangeIsApprovedAnotherIsReceivedAndTheArrivingPersonIsSigned() throws Exception {
        Activity approvals = openTile(1, 1);
        handleFirstRow(approvals, detail -> {
            assertTrue(((TextView) detail.findViewById(R.id.tv_title)).getText().toString().endsWith("周杰的执行地变更申请"));
            detail.findViewById(R.id.rb_agree).performClick();
            detail.findViewById(R.id.submit).performClick();
        });
        // The single approval row disappears once the result comes back.
        AppRun.waitFor(() -> rows(approvals).getChildCount() == 0);
        assertEquals(1, row("placechanges", 1).get("state").getAsInt());
        approvals.finish();

        Activity receipts = openTile(2, 1);
        handleFirstRow(receipts, detail -> {
            // The receipt detail shows ll_main only after its content has loaded, so the checks
            // wait for it.
            AppRun.waitFor(() -> detail.findViewById(R.id.ll_main).getVisibility() == View.VISIBLE);
            assertEquals("是否同意接收", ((TextView) detail.findViewById(R.id.tv_select_name)).getText().toString());
            assertTrue(AppRun.texts(detail).contains("回户籍地居住"));
            detail.findViewById(R.id.rb_agree).performClick();
            ((EditText) detail.findViewById(R.id.tv_suggest)).setText("同意接收");
            detail.findViewById(R.id.submit).performClick();
        });
        AppRun.waitFor(() -> rows(receipts).getChildCount() == 0);
        assertEquals(2, row("placechanges", 2).get("state").getAsInt());
        assertEquals("同意接收", row("placechanges", 2).get("opinion").getAsString());
        receipts.finish();

        // The sign-in tile lists three persons; right_text opens a search dialog.
        Activity toSign = openTile(3, 3);
        toSign.findViewById(R.id.right_text).performClick();
        View search = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(search, EditText.class, null)).setText("杨帆");
        find(search, TextView.class, "搜索").performClick();
        AppRun.waitFor(() -> rows(toSign).getChildCount() == 1);
        rows(toSign).getChildAt(0).findViewById(R.id.btn_signed).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppRun.waitFor(() -> rows(toSign).getChildCount() == 0);
        assertEquals(toSign.getString(R.string.signed_data_success), ShadowToast.getTextOfLatestToast());
        // Index 14 is the fifteenth persons row, the one searched for; it must now be marked
        // signed with staff id 1.
        JsonObject person = StubServer.table("persons").get(14);
        assertEquals("杨帆 1 1", person.get("idname").getAsString() + " " + person.get("signed") + " " + person.get("staffid"));
        toSign.finish();
        // The two tiles emptied in this test lose their badges; the leave and sign-in counts stay
        // at 2.
        AppRun.waitFor(() -> menu.pause().resume() != null && badges().equals("2 - - 2"));
    }

    /**
     * Depth-first search returning the first view of the type whose text equals text, or of the
     * type alone when text is null; null when none matches. A non-null text casts the match to
     * TextView, so it needs a TextView type.
     */
    private static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }
}
