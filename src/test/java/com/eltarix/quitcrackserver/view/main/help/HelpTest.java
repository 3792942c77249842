/*
 * Robolectric tests of the help plan screens: the four-tile HelpMenuActivity, the list behind each
 * tile, and the approval, ongoing, summary and evaluation screens. setUp signs in and builds the
 * menu through a kept controller, so tests can pause and resume it to refresh the badge counts.
 * Helpers open a tile's list and wait for a row count, open the screen a row or button starts,
 * type text and pick dates. Each test then checks toasts, screen text and rows of the helpplans
 * and helplogs tables. A plan moves between tiles as its m_assistopnion changes, which the badges
 * string shows.
 */
package com.eltarix.quitcrackserver.view.main.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.main.HomeTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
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

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import io.base.xmvp.view.base.ConstantUrl;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /**
     * Kept as a controller rather than an activity, so the badges can be refreshed with
     * pause().resume() on the same menu.
     */
    private ActivityController<HelpMenuActivity> menu;

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        StubServer.reset();
        // The returned login screen is ignored; the menu is built only after signIn's wait, once
        // the user is signed in.
        HomeTest.signIn("zhangsan", "123456");
        menu = Robolectric.buildActivity(HelpMenuActivity.class).setup();
    }

    /**
     * Joins each tile's count with spaces, using "-" for a hidden count; for example "1 1 2 1" for
     * the four tiles. Only tiles laid out as RecyclerView children are read.
     */
    private String badges() {
        RecyclerView tiles = menu.get().findViewById(R.id.recycler_view);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView count = tiles.getChildAt(i).findViewById(R.id.tv_count);
            b.append(count.getVisibility() == View.VISIBLE ? count.getText() : "-").append(' ');
        }
        return b.toString().trim();
    }

    /**
     * Clicks the tile at the given position, takes the list it starts and waits until exactly rows
     * rows are laid out.
     */
    private HelpListActivity openList(int tile, int rows) throws Exception {
        ((RecyclerView) menu.get().findViewById(R.id.recycler_view)).getChildAt(tile).performClick();
        HelpListActivity list = (HelpListActivity) AppRun.next(menu.get());
        AppRun.waitFor(() -> rows(list).getChildCount() == rows);
        return list;
    }

    /**
     * The rows live in the RecyclerView inside the PullLoadMoreRecyclerView, so row counts and
     * clicks go through it.
     */
    private static RecyclerView rows(Activity a) {
        return ((PullLoadMoreRecyclerView) a.findViewById(R.id.pullloadmorerecyclerview)).getRecyclerView();
    }

    /**
     * After taking the started activity, the always-true wait lets work posted at start run before
     * the caller reads the screen.
     */
    private static Activity open(Activity from, View row) throws Exception {
        row.performClick();
        Activity next = AppRun.next(from);
        AppRun.waitFor(() -> true);
        return next;
    }

    /**
     * A plan is found by position id - 1, which holds only while the table's ids run 1, 2, 3… in
     * order; for example, plan(3) is element 2.
     */
    private static JsonObject plan(int id) {
        return StubServer.table("helpplans").get(id - 1);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Sets the picker to 15 January of the given year (month 0 is January) and confirms. The
     * approval test expects that date stored as "2030-01-15 00:00:00".
     */
    private static void pickDate(Activity a, int id, int year) {
        a.findViewById(id).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, 0, 15);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> ((TextView) a.findViewById(id)).length() > 0);
    }

    @Test
    public void aPlanAwaitingApprovalGetsItsHelpPlanAndMovesToOngoing() throws Exception {
        // In order, the tiles count 1 awaiting approval, 1 ongoing, 2 awaiting summary or
        // evaluation and 1 ended.
        assertEquals("1 1 2 1", badges());
        HelpListActivity list = openList(0, 1);
        assertTrue(AppRun.texts(list).contains("待处理帮扶"));
        Activity approval = open(list, rows(list).getChildAt(0));
        Spinner types = approval.findViewById(R.id.sp_help_type);
        AppRun.waitFor(() -> types.getSelectedItem() != null);
        assertEquals("推荐就业", types.getSelectedItem());

        // Submitting the empty form is refused with the missing-reason toast. The second submit,
        // after reason, item, both dates, content and address are filled, goes through.
        approval.findViewById(R.id.submit).performClick();
        assertEquals("请填写帮扶理由", ShadowToast.getTextOfLatestToast());
        type(approval, R.id.apply_reason, "失业在家");
        type(approval, R.id.apply_item, "稳定就业");
        pickDate(approval, R.id.tv_start_time, 2030);
        pickDate(approval, R.id.tv_finish_time, 2031);
        type(approval, R.id.help_content, "推荐保安岗位");
        type(approval, R.id.help_address, "东城物业公司");
        approval.findViewById(R.id.submit).performClick();

        // Success shows as the approval screen finishing and the plan leaving the list. In the
        // table, the plan's opinion is then 1, its start time comes from the picker and the
        // content is stored.
        AppRun.waitFor(() -> approval.isFinishing() && rows(list).getChildCount() == 0);
        assertEquals(1, plan(1).get("m_assistopnion").getAsInt());
        assertEquals("2030-01-15 00:00:00", plan(1).get("s_assiststarttime").getAsString());
        assertEquals("推荐保安岗位", plan(1).get("s_assistcontnet").getAsString());
        list.finish();
        // pause().resume() never returns null, so every poll refreshes the menu until the badges
        // read "- 2 2 1": the approval tile hides at zero and ongoing rises from 1 to 2.
        AppRun.waitFor(() -> menu.pause().resume() != null && badges().equals("- 2 2 1"));
    }

    @Test
    public void anOngoingPlanShowsItsLogsWithPhotosAndTakesANewWorkLog() throws Exception {
        HelpListActivity list = openList(1, 1);
        // The ongoing plan must show one personal log and one work log, in two separate
        // RecyclerViews.
        HelpingActivity helping = (HelpingActivity) open(list, rows(list).getChildAt(0));
        RecyclerView personal = helping.findViewById(R.id.recycler_view), work = helping.findViewById(R.id.recycler_view2);
        AppRun.waitFor(() -> personal.getChildCount() == 1 && work.getChildCount() == 1);
        assertTrue(AppRun.texts(helping).contains("参加了电工培训第一课"));

        Activity detail = open(helping, personal.getChildAt(0));
        // The log's first photo must be the server path under ConstantUrl.URL.
        assertEquals(ConstantUrl.URL + "/files/helplog1.jpg", ((BGANinePhotoLayout) detail.findViewById(R.id.npl_photos)).getData().get(0));

        ((ViewGroup) helping.findViewById(R.id.fab_speed)).getChildAt(0).performClick();
        // The speed-dial button opens a popup; findList digs its ListView out of the popup
        // content, and the first item opens HelpAddLogActivity.
        ListView menuList = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menuList.performItemClick(menuList.getChildAt(0), 0, 0);
        HelpAddLogActivity add = (HelpAddLogActivity) AppRun.next(helping);
        // A GPS fix is fed to the shadow LocationManager. The add screen must turn it into an
        // address in tv_address, and the test waits until the expected place name appears.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.6573);
        fix.setLongitude(104.0660);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) add.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TextView address = add.findViewById(R.id.tv_address);
        AppRun.waitFor(() -> address.getText().toString().contains("天府广场"));

        add.findViewById(R.id.tv_submit).performClick();
        // Submitting without content is refused with a toast before any photo is added.
        assertEquals("请填写日志内容", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tv_Content, "陪同参加电工实操考核");
        HomeTest.tapAddPhoto(add.findViewById(R.id.npl_photos));
        HomeTest.pick(add, HomeTest.photo("log.jpg"));
        add.findViewById(R.id.tv_submit).performClick();
        // After submitting, the work log list grows from 1 to 2 rows. The new log is element 5 of
        // helplogs; it stores the shown address as assistsign and holds one image.
        AppRun.waitFor(() -> add.isFinishing() && work.getChildCount() == 2);
        assertTrue(AppRun.texts(helping).contains("陪同参加电工实操考核"));
        JsonObject log = StubServer.table("helplogs").get(5);
        assertEquals(address.getText().toString(), log.get("assistsign").getAsString());
        assertEquals(1, log.getAsJsonArray("images").size());
    }

    /**
     * Depth-first search that returns the first ListView, the view itself included, or null when
     * there is none; on null, the caller's performItemClick throws.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    @Test
    public void aSummaryAndAnEvaluationEndTheirPlansWhichThenShowTheirLogs() throws Exception {
        // The list holds two rows in the order the comment below gives, so row 1 is plan 3, which
        // awaits its summary.
        HelpListActivity list = openList(2, 2);
        // newest first: plan 4 (awaiting evaluation), plan 3 (awaiting summary)
        HelpAssessDetailActivity detail = (HelpAssessDetailActivity) open(list, rows(list).getChildAt(1));
        TextView submit = detail.findViewById(R.id.submit);
        AppRun.waitFor(() -> submit.getVisibility() == View.VISIBLE);
        assertEquals("添加帮扶总结", submit.getText().toString());
        HelpAssessAddActivity add = (HelpAssessAddActivity) open(detail, submit);
        // Checks come in order: first whether the plan was finished; then, with finish and aim
        // both answered no, the reason it was not finished. Only then is the summary sent.
        add.findViewById(R.id.submit).performClick();
        assertEquals("请选择是否完成帮扶", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.rb_summary_finish_no).performClick();
        add.findViewById(R.id.rb_summary_aim_no).performClick();
        add.findViewById(R.id.submit).performClick();
        assertEquals("请填写未完成帮扶原因", ShadowToast.getTextOfLatestToast());
        type(add, R.id.tv_summary, "本人中途退出培训");
        add.findViewById(R.id.submit).performClick();
        // After the summary, the detail hides its button, the list drops to 1 row, the detail's
        // title changes and plan 3's opinion becomes 3.
        AppRun.waitFor(() -> add.isFinishing() && submit.getVisibility() == View.GONE && rows(list).getChildCount() == 1);
        assertEquals("总结成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已结束帮扶", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals(3, plan(3).get("m_assistopnion").getAsInt());
        detail.finish();

        // Row 0 is now plan 4, which awaits evaluation and offers the evaluation button.
        HelpAssessDetailActivity detail4 = (HelpAssessDetailActivity) open(list, rows(list).getChildAt(0));
        TextView submit4 = detail4.findViewById(R.id.submit);
        AppRun.waitFor(() -> submit4.getVisibility() == View.VISIBLE);
        assertEquals("添加帮扶评价", submit4.getText().toString());
        HelpAssessAddActivity assess = (HelpAssessAddActivity) open(detail4, submit4);
        // The rating is checked first. Finish answered no then asks for the unfinished reason,
        // even though the aim was answered yes.
        assess.findViewById(R.id.submit).performClick();
        assertEquals("请对帮扶进行评分", ShadowToast.getTextOfLatestToast());
        ((SimpleRatingBar) assess.findViewById(R.id.rb_star)).setRating(4);
        type(assess, R.id.tv_assess, "工作稳定");
        assess.findViewById(R.id.rb_finish_no).performClick();
        assess.findViewById(R.id.rb_aim_yes).performClick();
        assess.findViewById(R.id.submit).performClick();
        assertEquals("请填写未完成原因", ShadowToast.getTextOfLatestToast());
        type(assess, R.id.tv_un_finish, "合同未满一年");
        assess.findViewById(R.id.submit).performClick();
        AppRun.waitFor(() -> assess.isFinishing() && submit4.getVisibility() == View.GONE && rows(list).getChildCount() == 0);
        // The rating of 4 must show on the detail screen and be stored as s_mark 4.
        assertEquals(4f, ((SimpleRatingBar) detail4.findViewById(R.id.rb_work_assess)).getRating(), 0);
        assertEquals(4, plan(4).get("s_mark").getAsInt());
        detail4.finish();
        list.finish();
        // Both plans have ended, so the summary and evaluation tile hides and the ended tile rises
        // from 1 to 3.
        AppRun.waitFor(() -> menu.pause().resume() != null && badges().equals("1 1 - 3"));

        HelpListActivity ended = openList(3, 3);
        // plans 4, 3, then 5 (which has logs)
        Activity done = open(ended, rows(ended).getChildAt(2));
        done.findViewById(R.id.right_text).performClick();
        HelpLogActivity logs = (HelpLogActivity) AppRun.next(done);
        AppRun.waitFor(() -> ((RecyclerView) logs.findViewById(R.id.recycler_view)).getChildCount() == 1
                && ((RecyclerView) logs.findViewById(R.id.recycler_view2)).getChildCount() == 1);
        assertTrue(AppRun.texts(logs).contains("陪同参加科目三考试"));
    }

    @Test
    public void aRowWithoutAPhotoShowsNoneAndAFailedLoadMoreIsLoadedAgain() throws Exception {
        // ten more ended plans, older than plan 5, for 吴敏 who has no photo
        StubServer.table("persons").get(5).addProperty("photo", "");
        // i from 10 to 19 adds ten ended plans, ids 100 to 109, dated 2000-01-10 to 2000-01-19.
        // With plan 5 that makes 11 ended plans: a first page of 10, plus 1 loaded later.
        for (int i = 10; i < 20; i++)
            StubServer.table("helpplans").add(JsonParser.parseString("{id:" + (90 + i) + ",managepersonid:1006,staffid:1,"
                    + "m_assistopnion:3,s_assisttype:'推荐培训',m_assiststarttime:'2000-01-" + i + " 00:00:00'}").getAsJsonObject());
        ((RecyclerView) menu.get().findViewById(R.id.recycler_view)).getChildAt(3).performClick();
        HelpListActivity list = (HelpListActivity) AppRun.next(menu.get());
        RecyclerView rv = rows(list);
        AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 10);

        // ConstantUrl.url() is called before the retry below, after which the load must succeed.
        ConstantUrl.GET_HELP_LIST += "_"; // loading more fails (404)
        // Scrolling down in 50-pixel steps until the end checks every row on the way. Reaching the
        // end triggers load-more, which fails with the changed URL and shows the network_error
        // toast.
        while (rv.canScrollVertically(1)) {
            rv.scrollBy(0, 50);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                Object photo = ((ImageView) row.findViewById(R.id.iv_person)).getDrawable();
                if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals("吴敏"))
                    assertTrue(!(photo instanceof BitmapDrawable) || ((BitmapDrawable) photo).getBitmap() == null);
            }
        }
        AppRun.waitFor(() -> list.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        ConstantUrl.url();
        // Scrolling up and then far down triggers load-more again, and the 11th plan appears, so a
        // failed page is requested again rather than skipped.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 11);
    }
}
