/*
 * Tests the person list and the person detail screen under Robolectric, and holds static helpers
 * that HomeVisitTest reuses. begin logs zhangsan in through LoginModel after clearing the cache
 * and waits for the user to be set, so every helper and test runs logged in. The list helpers read
 * the RecyclerView inside a PullLoadMoreRecyclerView, count adapter data rather than laid-out
 * children, and scroll before taking a row. The dialog and menu helpers act on the most recent
 * MaterialDialog or popup. The tests cover paging and search in the list tabs, a search not
 * carrying over to new screens, and the detail's tabs, spot-check push and navigation.
 */
package com.eltarix.quitcrackserver.view.main.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltarix.newCom.activity.RiskAssessActivity.control.RiskAssessActivity;
import com.eltarix.newCom.activity.loadPersoninfoActivity.control.loadPersoninfoActivity;
import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.LoginModel;
import com.eltarix.quitcrackserver.view.main.person.homevisit.HomeVisitAddActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.base.xmvp.view.base.CoreApplication;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonManageTest {

    @Before
    public void setUp() throws Exception {
        begin();
    }

    /** Server, permissions, a clean cache and zhangsan (id 1, centre 1, persons 1001-1008) logged in through the app's model. */
    static void begin() throws Exception {
        AppRun.begin();
        // The cache is cleared before the login, so each test starts without cached data.
        CoreApplication.getInstance().mACache.clear();
        new LoginModel().login(RuntimeEnvironment.getApplication(), "zhangsan", "123456", new MyCallBack() {
            public void onSuccess(Object data) {
            }

            public void onFail(int errorCode) {
                // A refused login surfaces as an AssertionError from the callback.
                throw new AssertionError("login refused");
            }
        });
        AppRun.waitFor(() -> CoreApplication.getInstance().user != null);
    }

    static RecyclerView list(Activity a) {
        // Goes through the decor view so the same lookup serves activities and fragment views.
        return list(a.getWindow().getDecorView());
    }

    static RecyclerView list(View v) {
        return ((PullLoadMoreRecyclerView) v.findViewById(R.id.pullloadmorerecyclerview)).getRecyclerView();
    }

    static int rows(RecyclerView rv) {
        // Counts adapter data, not laid-out children; the adapter must be a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Waits until the list shows n rows and is laid out. */
    static void waitRows(RecyclerView rv, int n) {
        try {
            // Needs the data size to be n and children to exist exactly when n > 0: n = 0 needs no
            // children, n = 8 at least one.
            AppRun.waitFor(() -> rv.getAdapter() != null && rows(rv) == n && rv.getChildCount() > 0 == n > 0);
        } catch (AssertionError e) {
            // On timeout it reports the data size (-1 with no adapter), child count and height
            // alongside the cause.
            throw new AssertionError("rows " + (rv.getAdapter() == null ? -1 : rows(rv)) + " children " + rv.getChildCount() + " h=" + rv.getHeight(), e);
        }
    }

    static View row(RecyclerView rv, int position) {
        // Scrolls first, so rows off screen get bound, then waits for the holder at that position.
        rv.scrollToPosition(position);
        AppRun.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the end of the list, as a user does to load the next page. */
    static void scrollToEnd(RecyclerView rv) {
        // 100000 px is meant to reach past the end of any list here; scrolling clamps at the end.
        rv.scrollBy(0, 100000);
    }

    static void positive() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    static void negative() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
    }

    /** Taps the entry with this text in the last shown drop-down menu. */
    static void menu(String text) {
        // Every child of the popup's content is taken to be a TextView; the first exact text match
        // is tapped.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (((TextView) items.getChildAt(i)).getText().toString().equals(text)) {
                items.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no menu entry " + text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The detail screen of one of my persons, opened from the person list as a user does. */
    static PersonManageDetailActivity detail(String name) throws Exception {
        // Matches by name prefix, so a name shown with more text after it still matches.
        PersonManageActivity a = AppRun.start(PersonManageActivity.class, new Intent());
        RecyclerView mine = page(a, 0);
        waitRows(mine, 8);
        for (int i = 0; ; i++) {
            View r = row(mine, i);
            if (((TextView) r.findViewById(R.id.tv_name)).getText().toString().startsWith(name)) {
                r.performClick();
                break;
            }
        }
        PersonManageDetailActivity d = (PersonManageDetailActivity) AppRun.next(a);
        // Waits until the detail's layout contains ll_1.
        AppRun.waitFor(() -> d.findViewById(R.id.ll_1) != null);
        return d;
    }

    /** Taps the tab and returns its list. */
    private static RecyclerView page(PersonManageActivity a, int tab) {
        ((TabLayout) a.findViewById(R.id.tab)).getTabAt(tab).select();
        // An always-true wait lets pending main-thread work, such as the tab switch, run.
        AppRun.waitFor(() -> true);
        // The fragment at index tab is taken as that tab's page, so fragment order must follow tab
        // order.
        return list(a.getSupportFragmentManager().getFragments().get(tab).getView());
    }

    private static void search(Activity a, String text) {
        // right_text opens the search dialog; the search runs from the keyboard's search action,
        // not from a button.
        a.findViewById(R.id.right_text).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText input = findEditText(d.getWindow().getDecorView());
        input.setText(text);
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    private static EditText findEditText(View v) {
        // Depth-first, returning the first EditText found or null.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    @Test
    public void personListShowsMineAndAllWithPagingAndSearch() {
        PersonManageActivity a = AppRun.start(PersonManageActivity.class, new Intent());
        RecyclerView mine = page(a, 0);
        waitRows(mine, 8);
        assertTrue(AppRun.texts(a).contains("王强"));

        RecyclerView all = page(a, 1);
        // The all tab loads 10 rows per page; scrolling to the end loads 2 more.
        waitRows(all, 10);
        scrollToEnd(all);
        waitRows(all, 12);
        scrollToEnd(all);
        // A further scroll loads nothing more, so 12 stays the total.
        AppRun.waitFor(() -> true);
        assertEquals(12, rows(all));
        search(a, "陈刚");
        waitRows(all, 1);
        assertTrue(AppRun.texts(a).contains("陈刚"));
    }

    @Test
    public void anEarlierSearchFiltersNeitherTheReopenedListNorMyPersons() {
        PersonManageActivity a = AppRun.start(PersonManageActivity.class, new Intent());
        RecyclerView mine = page(a, 0);
        waitRows(mine, 8);
        search(a, "王强");
        // The search narrows my persons to one row.
        waitRows(mine, 1);
        PersonManageActivity again = AppRun.start(PersonManageActivity.class, new Intent());
        // A newly opened list shows all 8 again, so the search was not kept.
        waitRows(page(again, 0), 8);

        search(again, "王强");
        waitRows(page(again, 0), 1);
        MinePersonManageActivity m = AppRun.start(MinePersonManageActivity.class, new Intent());
        // A search on the second list does not narrow MinePersonManageActivity either.
        waitRows(list(m), 8);
    }

    @Test
    public void detailHasThreeTabsAndSpotCheckPushesToThePerson() throws Exception {
        PersonManageDetailActivity d = detail("王强");
        ViewPager pager = d.findViewById(R.id.view_pager);
        AppRun.waitFor(() -> pager.getAdapter().getCount() == 3);
        // The third page's title comes from the drug_about_message string.
        assertEquals(d.getString(R.string.drug_about_message), pager.getAdapter().getPageTitle(2).toString());
        pager.setCurrentItem(2, false);
        AppRun.waitFor(() -> AppRun.texts(d).contains("已签订"));

        // The size before the push is the index at which the new spot-check row must appear.
        int before = StubServer.table("spotchecks").size();
        d.findViewById(R.id.right_image).performClick();
        menu("抽查");
        positive();
        AppRun.waitFor(() -> "发送成功".equals(toast()));
        JsonObject push = StubServer.table("spotchecks").get(before);
        // 1001 is 王强 among zhangsan's persons, and 1 is zhangsan's id.
        assertEquals("1001", push.get("managepersonid").getAsString());
        assertEquals("1", push.get("personid").getAsString());
    }

    @Test
    public void detailOpensRiskAssessmentsHelpGroupAndANewVisit() throws Exception {
        PersonManageDetailActivity d = detail("王强");
        // ll_9 opens risk assessment and the help button the person info screen; both are taken
        // from the detail.
        d.findViewById(R.id.ll_9).performClick();
        assertEquals(RiskAssessActivity.class, AppRun.next(d).getClass());
        d.findViewById(R.id.PersonManageDetailActivity_help_personinfo_btn).performClick();
        assertEquals(loadPersoninfoActivity.class, AppRun.next(d).getClass());
        d.findViewById(R.id.right_image).performClick();
        menu("新建家访");
        Activity visit = AppRun.next(d);
        assertEquals(HomeVisitAddActivity.class, visit.getClass());
        // The new visit opened from a detail starts with that person's name.
        assertEquals("王强", ((TextView) visit.findViewById(R.id.tv_name)).getText().toString());
    }
}
