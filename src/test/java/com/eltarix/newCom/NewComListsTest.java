/*
 * Robolectric tests of list screens reached from the warning, pending-items and mine menus and
 * from a person's detail screen. Each test starts from a fresh stub server and a logged-in user,
 * opens a screen the way a tap would, waits for its XRefreshView list to fill, and checks rows and
 * visible text. eachListTakesAFailedLoadAgain drives real drag gestures to load, fail and reload
 * pages. Failures are forced by editing static URLs in ConstantUrl or the shared user, and are
 * always undone in a finally block.
 */
package com.eltarix.newCom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.eltarix.newCom.activity.ThreeNoUrineActivity.control.ThreeNoUrineActivity;
import com.eltarix.newCom.activity.WaitreportActivity.control.WaitreportActivity;
import com.eltarix.newCom.activity.WorkRecordActivity.control.WorkRecordActivity;
import com.eltarix.newCom.activity.getloadRiskGradePersonActivity.control.getloadRiskGradePersonActivity;
import com.eltarix.newCom.activity.thisMonthUrineTestActivity.control.thisMonthUrineTestActivity;
import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.LoginModel;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.model.bean.UserBean;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.login.MainActivity;
import com.eltarix.quitcrackserver.view.main.manage.MenuNeedDealItemsActivity;
import com.eltarix.quitcrackserver.view.main.person.PersonManageDetailActivity;
import com.eltarix.quitcrackserver.view.main.warning.MenuMessageWarningActivity;
import com.eltarix.quitcrackserver.view.mine.fragment.MineFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;
import okhttp3.FormBody;
import stubserver.StubServer;

/** The newCom lists: missed urine tests, pending lists, work records, risk grades, this month's urine tests, help group. */
@RunWith(RobolectricTestRunner.class)
public class NewComListsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        StubServer.reset();
        // Login comes last because it talks to the stub server and fills CoreApplication's user,
        // which the tests and the list screens read.
        login();
    }

    /** Logs zhangsan in through the app's LoginModel and loads the counts, as the login screen does. */
    static void login() {
        // A one-element array, since the anonymous callbacks can only write through an effectively
        // final variable.
        final boolean[] done = new boolean[1];
        LoginModel model = new LoginModel();
        model.login(RuntimeEnvironment.getApplication(), "zhangsan", "123456", new MyCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The counts load only after login succeeds, and done is set only when both
                // succeed; a failure leaves it false.
                model.getAmount(new MyCallBack() {
                    @Override
                    public void onSuccess(Object d) {
                        done[0] = true;
                    }

                    @Override
                    public void onFail(int errorCode) {
                    }
                });
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
        AppRun.waitFor(() -> done[0]);
    }

    /** A managed person of the user's list (GET_MANAGE_PERSON_URL), as the person list hands it on. */
    static PersonManageBean person(String id) {
        // The request and parsing mirror the person list: page 1 of the user's managed persons,
        // read from stateValue as a JSON list.
        final List<PersonManageBean>[] rows = new List[1];
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_MANAGE_PERSON_URL, new FormBody.Builder()
                .add("id", String.valueOf(CoreApplication.getInstance().user.getId())).add("page", "1")
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN").build(), new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo info) {
                rows[0] = JsonUtil.fromJson(info.getStateValue(), new TypeToken<List<PersonManageBean>>() {
                }.getType());
            }

            @Override
            public void onFail(String reason) {
            }

            @Override
            public void onError() {
            }
        });
        AppRun.waitFor(() -> rows[0] != null);
        // Only page 1 is searched; an id not on it fails the test.
        for (PersonManageBean p : rows[0]) if (p.getManagepersonid().equals(id)) return p;
        throw new AssertionError("no person " + id);
    }

    /** The person's detail screen, as a row of the person list opens it. */
    static Activity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonManageDetailActivity.class);
        // The bean travels in the same extra the list uses.
        intent.putExtra("send_message", person(id));
        return AppRun.start(PersonManageDetailActivity.class, intent);
    }

    /** Taps the tile at the position of a menu grid and opens the screen it starts. */
    static Activity tile(Activity menu, int position) throws Exception {
        RecyclerView grid = menu.findViewById(R.id.recycler_view);
        // The grid must already be laid out, or findViewHolderForAdapterPosition returns null.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppRun.next(menu);
    }

    static RecyclerView list(Activity a, int refreshId) {
        // The XRefreshView holds the RecyclerView as its child at index 1.
        return (RecyclerView) ((XRefreshView) a.findViewById(refreshId)).getChildAt(1);
    }

    static int rows(RecyclerView list) {
        // Counts data rows from the adapter, not laid-out views.
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getAdapterItemCount();
    }

    /** Waits for the first page and its rows on screen. */
    static RecyclerView loaded(Activity a, int refreshId) {
        RecyclerView list = list(a, refreshId);
        // More than one attached child is required alongside the row count, so the rows are on
        // screen and not only in the adapter.
        AppRun.waitFor(() -> rows(list) > 0 && list.getChildCount() > 1);
        return list;
    }

    /** A finger drag on the refresh view: down from the top (refresh) or up at the end of the list (load more). */
    static void pull(View refresh, RecyclerView list, boolean up) {
        // Load more is pulled at the list's end, so the list first scrolls to the last adapter
        // item, then the main looper runs for 100 ms.
        if (up) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        float x = refresh.getWidth() / 2f, y = up ? refresh.getHeight() - 20 : 20, d = up ? -300 : 300;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Four events 20 ms apart (down, two moves and up), starting 20px from the edge; e.g. a
        // 1000px view pulled up gives y values 980, 950, 830 and 680, and pulled down gives 20,
        // 50, 170 and 320.
        float[] at = {y, y + d / 10, y + d / 2, y + d};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, at[i], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** n copies (managepersonid from, from + 1, ...) of the rows of person id in the tables. */
    static void copies(int id, int n, int from, String... tables) {
        // Iterates over a snapshot so that copies added to a table are not copied again; e.g.
        // copies(1002, 10, 5100, "persons", "urinetests") adds ten rows, ids 5100 to 5109, for
        // each row of 1002 in each table.
        for (String t : tables)
            for (JsonObject o : new ArrayList<>(StubServer.table(t)))
                for (int i = 0; o.get("managepersonid").getAsInt() == id && i < n; i++) {
                    JsonObject c = o.deepCopy();
                    c.addProperty("managepersonid", from + i);
                    StubServer.table(t).add(c);
                }
    }

    /**
     * A list of two pages whose requests fail between fail and mend: a failed load-more leaves its page to the next
     * one, whose rows show, a failed refresh stops the spinner, and a pull down on page 1 loads the list again.
     */
    static void failedLoadsAreTakenAgain(Activity a, int refreshId, Runnable fail, Runnable mend) {
        View refresh = a.findViewById(refreshId);
        RecyclerView list = loaded(a, refreshId);
        View footer = ((BaseRecyclerAdapter<?>) list.getAdapter()).getCustomLoadMoreView();
        // Ten rows is one full first page; the refresh-done text must be gone before the next
        // drag.
        AppRun.waitFor(() -> rows(list) == 10 && !text(a).contains("刷新完成"));
        try {
            fail.run();
            // A failed load more: the footer hides and no rows are added.
            pull(refresh, list, true);
            AppRun.waitFor(() -> footer.getVisibility() != View.VISIBLE);
            mend.run();
            pull(refresh, list, true);
            // After mend, the same page is asked for again and its rows are appended.
            AppRun.waitFor(() -> rows(list) > 10);
            list.scrollBy(0, 100000);
            // Scrolling to the end must bind the last row, so the new rows are laid out.
            assertNotNull(list.findViewHolderForAdapterPosition(rows(list) - 1));
            fail.run();
            list.scrollToPosition(0);
            pull(refresh, list, false);
            // A failed refresh empties the list, and the refreshing text must disappear, showing
            // the spinner has stopped.
            AppRun.waitFor(() -> rows(list) == 0 && !text(a).contains("正在刷新"));
        } finally {
            // Restores the URL or user even if a wait or assertion throws, since later lists use
            // the same shared state.
            mend.run();
        }
        pull(refresh, list, false);
        // A pull down after mend loads page 1 again.
        AppRun.waitFor(() -> rows(list) == 10);
    }

    static String text(Activity a) {
        return AppRun.texts(a);
    }

    @Test
    public void thePersonsWithThreeMissedUrineTestsShowWithTheirFieldsAndPhoto() throws Exception {
        // Tile 4 of the warning menu opens the missed-urine-test list.
        Activity a = tile(AppRun.start(MenuMessageWarningActivity.class, new Intent()), 4);
        RecyclerView list = loaded(a, R.id.ThreeNoUrine_xrefreshview);
        assertEquals(1, rows(list));
        String shown = text(a);
        assertTrue(shown, shown.contains("三次以上未尿检") && shown.contains("赵磊") && shown.contains("13900001003")
                && shown.contains("男") && shown.contains("360102198803033456") && shown.contains("东城社区康复工作站")
                && shown.contains("东城区光明路20号"));
        View photo = list.getChildAt(0).findViewById(R.id.ThreeNoUrine_head_view);
        // The photo is set as the row view's background, decoded to a bitmap.
        assertTrue(photo.getBackground() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) photo.getBackground()).getBitmap());
    }

    @Test
    public void eachPendingTileListsItsOwnPersonsUnderItsTitle() throws Exception {
        Activity report = tile(AppRun.start(MenuMessageWarningActivity.class, new Intent()), 5);
        loaded(report, R.id.Waitreport_xrefreshview);
        // Each list must hold its own persons and none of another list's.
        String shown = text(report);
        assertTrue(shown, shown.contains("待报到预警") && shown.contains("郑浩") && shown.contains("沈飞") && !shown.contains("王强"));

        Activity menu = AppRun.start(MenuNeedDealItemsActivity.class, new Intent());
        // Tiles 4 and 5 of the pending-items menu reuse the same list layout, so the same refresh
        // id finds their lists.
        Activity risk = tile(menu, 4);
        loaded(risk, R.id.Waitreport_xrefreshview);
        shown = text(risk);
        assertTrue(shown, shown.contains("待风险评估") && shown.contains("李娟") && !shown.contains("王强"));

        Activity perfect = tile(menu, 5);
        RecyclerView list = loaded(perfect, R.id.Waitreport_xrefreshview);
        shown = text(perfect);
        assertEquals(1, rows(list));
        assertTrue(shown, shown.contains("待完善信息") && shown.contains("冯雪") && shown.contains("社区戒毒"));
    }

    @Test
    public void eachListTakesAFailedLoadAgain() {
        // Copies make each list longer than one page of ten: 1001 gets more work records, and 1002
        // gets more persons and urine tests.
        copies(1001, 5, 5000, "workrecords");
        copies(1002, 10, 5100, "persons", "urinetests");
        String work = ConstantUrl.getloadWorkRecord, month = ConstantUrl.getloadMonthWaitUrine;
        // These lists fail when their URL field gets an extra x, and recover when it is restored.
        failedLoadsAreTakenAgain(AppRun.start(WorkRecordActivity.class, new Intent()), R.id.WorkRecord_xrefreshview,
                () -> ConstantUrl.getloadWorkRecord = work + "x", () -> ConstantUrl.getloadWorkRecord = work);
        failedLoadsAreTakenAgain(AppRun.start(thisMonthUrineTestActivity.class, new Intent()), R.id.xrefreshview,
                () -> ConstantUrl.getloadMonthWaitUrine = month + "x", () -> ConstantUrl.getloadMonthWaitUrine = month);
        copies(1003, 10, 5200, "persons", "urinetests");
        copies(1007, 10, 5300, "persons");
        // The missed-test and pending lists fail instead when the user's servicecenterid is empty.
        // fail swaps in a JSON copy of the user with that field blanked, and mend puts the
        // original object back.
        UserBean me = CoreApplication.getInstance().user;
        JsonObject noCentre = JsonParser.parseString(JsonUtil.toJson(me)).getAsJsonObject();
        noCentre.addProperty("servicecenterid", "");
        Runnable fail = () -> CoreApplication.getInstance().user = JsonUtil.fromJson(noCentre.toString(), UserBean.class);
        Runnable mend = () -> CoreApplication.getInstance().user = me;
        failedLoadsAreTakenAgain(AppRun.start(ThreeNoUrineActivity.class, new Intent()), R.id.ThreeNoUrine_xrefreshview, fail, mend);
        // The pending list takes its URL from the url extra.
        Intent report = new Intent().putExtra("url", ConstantUrl.getloadWaitreport);
        failedLoadsAreTakenAgain(AppRun.start(WaitreportActivity.class, report), R.id.Waitreport_xrefreshview, fail, mend);
        // Extra persons for the risk-grade list, whose URL is then broken the same way.
        copies(1001, 10, 5400, "persons");
        String grade = ConstantUrl.getloadRiskGradePerson;
        failedLoadsAreTakenAgain(AppRun.start(getloadRiskGradePersonActivity.class, new Intent()), R.id.getloadRiskGradePersonA_xrefreshview,
                () -> ConstantUrl.getloadRiskGradePerson = grade + "x", () -> ConstantUrl.getloadRiskGradePerson = grade);
    }

    @Test
    public void myWorkRecordsOpenFromMine() throws Exception {
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        main.findViewById(R.id.mine_page).performClick();
        Fragment mine = null;
        // The mine page's fragment is found by type among the attached fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = f;
        RecyclerView grid = mine.getView().findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> {
            // Scrolls on each check, since item 6 may be off screen and is only bound after the
            // grid lays out.
            grid.scrollToPosition(6);
            return grid.findViewHolderForAdapterPosition(6) != null;
        });
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        Activity a = AppRun.next(main);
        RecyclerView list = loaded(a, R.id.WorkRecord_xrefreshview);
        assertEquals(3, rows(list));
        String shown = text(a);
        // The expected date is computed from today, so the fixture's record must lie 12 days back
        // at 15:30.
        assertTrue(shown, shown.contains("我的工作记录") && shown.contains("家访") && shown.contains("对王强进行家访")
                && shown.contains(LocalDate.now().minusDays(12) + " 15:30:00") && !shown.contains("朱明"));
    }

    @Test
    public void theRiskGradeTabsCountAndListTheirPersons() throws Exception {
        // Tile 3 opens the risk-grade screen, whose tab titles carry the counts.
        Activity a = tile(AppRun.start(MenuMessageWarningActivity.class, new Intent()), 3);
        String shown = text(a);
        assertTrue(shown, shown.contains("风险等级人员") && shown.contains("高风险(2)") && shown.contains("中风险(3)")
                && shown.contains("低风险(3)"));
        ViewPager pager = a.findViewById(R.id.getloadRiskGradePerson_ViewPager);
        String[] first = {"王强", "李娟", "赵磊"};
        for (int tab = 0; tab < 3; tab++) {
            // The page fragment is taken from the pager adapter, and its view is waited for after
            // its tab is selected.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            ((TabLayout) a.findViewById(R.id.getloadRiskGradePerson_TabLayout)).getTabAt(tab).select();
            AppRun.waitFor(() -> page.getView() != null);
            RecyclerView list = page.getView().findViewById(R.id.getloadRiskGradePersonA_recycler_view_test_rv);
            AppRun.waitFor(() -> rows(list) > 0 && list.getChildCount() > 1);
            assertEquals(tab == 0 ? 2 : 3, rows(list));
            // The first row's name label shows the label prefix and the expected person for that
            // tab.
            assertEquals("姓名：" + first[tab], ((TextView) list.getChildAt(0).findViewById(R.id.ThreeNoUrine_name_tv)).getText().toString());
        }
        // Back on the first tab, whose view was dropped: its rows are listed once.
        ((TabLayout) a.findViewById(R.id.getloadRiskGradePerson_TabLayout)).getTabAt(0).select();
        Fragment high = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        AppRun.waitFor(() -> high.getView() != null);
        RecyclerView highList = high.getView().findViewById(R.id.getloadRiskGradePersonA_recycler_view_test_rv);
        // Waits an extra second after the rows appear, so that a second load of the same page
        // would have arrived and doubled the count.
        long settled = System.currentTimeMillis() + 1000;
        AppRun.waitFor(() -> rows(highList) > 0 && System.currentTimeMillis() > settled);
        assertEquals(2, rows(highList));
    }

    @Test
    public void thisMonthsPendingUrineTestsShowTheirPlannedTime() throws Exception {
        // Tile 2 opens this month's pending urine tests; the planned time is today at 23:59:59.
        Activity a = tile(AppRun.start(MenuMessageWarningActivity.class, new Intent()), 2);
        loaded(a, R.id.xrefreshview);
        String shown = text(a);
        assertTrue(shown, shown.contains("本月待尿检") && shown.contains("李娟")
                && shown.contains("本月尿检：" + LocalDate.now() + " 23:59:59"));
    }

    @Test
    public void theHelpGroupButtonListsThePersonsMembers() throws Exception {
        // Person 1001's detail screen; its help-group button opens the member list.
        Activity detail = detail("1001");
        detail.findViewById(R.id.PersonManageDetailActivity_help_personinfo_btn).performClick();
        Activity a = AppRun.next(detail);
        RecyclerView list = loaded(a, R.id.xrefreshview);
        assertEquals(2, rows(list));
        String shown = text(a);
        // Checks both members and their fields, including the unknown-value text that one field
        // shows.
        assertTrue(shown, shown.contains("帮扶小组成员") && shown.contains("王建国") && shown.contains("父亲")
                && shown.contains("13900101001") && shown.contains("东城区幸福路12号") && shown.contains("刘梅")
                && shown.contains("未知"));
    }
}
