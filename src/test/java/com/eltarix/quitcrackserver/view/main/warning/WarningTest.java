/*
 * Robolectric tests of the warning menu. setUp signs in and builds MenuMessageWarningActivity,
 * which is kept in the menu field. Each test then reads a tile's badge with badge(), opens the
 * tile's warning list with openList(), and acts on it. The tests check toasts, row counts and the
 * stub server's tables after pushing reminders, uploading urine results and loading more warnings.
 * form() chains openList into the result form of the first overdue urine test and waits until that
 * form has loaded.
 */
package com.eltarix.quitcrackserver.view.main.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WarningTest {
    /**
     * Controller of the warning menu; tests pause and resume it to make the menu reload its
     * badges.
     */
    private ActivityController<MenuMessageWarningActivity> menu;

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        StubServer.reset();
        HomeTest.signIn("zhangsan", "123456");
        menu = Robolectric.buildActivity(MenuMessageWarningActivity.class).setup();
    }

    /**
     * Returns the badge text only while the count view is visible, and an empty string otherwise,
     * so an empty badge compares as "".
     */
    private String badge(int tile) {
        View count = ((RecyclerView) menu.get().findViewById(R.id.recycler_view)).getChildAt(tile).findViewById(R.id.tv_count);
        return count.getVisibility() == View.VISIBLE ? ((TextView) count).getText().toString() : "";
    }

    /**
     * Taps the tile at the given position and waits until the opened list shows exactly the
     * expected number of rows.
     */
    private MessageWarningActivity openList(int tile, int rows) throws Exception {
        ((RecyclerView) menu.get().findViewById(R.id.recycler_view)).getChildAt(tile).performClick();
        MessageWarningActivity list = (MessageWarningActivity) AppRun.next(menu.get());
        AppRun.waitFor(() -> list(list).getChildCount() == rows);
        return list;
    }

    private static RecyclerView list(Activity a) {
        // The rows live in the RecyclerView wrapped by PullLoadMoreRecyclerView, not in a
        // RecyclerView of the activity's own layout.
        return ((PullLoadMoreRecyclerView) a.findViewById(R.id.pullloadmorerecyclerview)).getRecyclerView();
    }

    @Test
    public void theSignInReminderGoesToTheCheckedPersonsThenToAllAndOnlyOnceADay() throws Exception {
        assertEquals("3", badge(0));
        MessageWarningActivity list = openList(0, 3);
        assertTrue(AppRun.texts(list).contains("王强  未签到  360102198501011234"));

        // right_text switches the list into selection mode, which shows the bottom bar holding the
        // deal and push-to-all buttons.
        list.findViewById(R.id.right_text).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_bottom).getVisibility());
        list.findViewById(R.id.tv_deal).performClick();
        assertEquals("请选择需要处理的人员", ShadowToast.getTextOfLatestToast());
        // Dealing with nothing checked gives only a toast: either no dialog was ever created or
        // the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        ((CheckBox) list(list).getChildAt(0).findViewById(R.id.cb_deal)).setChecked(true);
        list.findViewById(R.id.tv_deal).performClick();
        AppRun.waitFor(() -> list(list).getChildCount() == 2);
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.texts(list).contains("王强"));

        list.findViewById(R.id.tv_to_all).performClick();
        // Pushing to all is confirmed through the stub server, whose spot-check table must reach
        // six entries.
        AppRun.waitFor(() -> StubServer.table("spotchecks").size() == 6);
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast());
        // A second push to all on the same day is refused with a toast instead of pushing again.
        list.findViewById(R.id.tv_to_all).performClick();
        AppRun.waitFor(() -> "今日已提醒".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOverdueUrineTestOpensTheResultFormWhoseUploadClearsItFromTheListAndTheBadge() throws Exception {
        assertEquals("4", badge(1));
        MessageWarningActivity list = openList(1, 4);
        assertEquals("逾期尿检待办", ((TextView) list.findViewById(R.id.title)).getText().toString());
        list(list).getChildAt(0).performClick();
        AddUrineTestActivity add = (AddUrineTestActivity) AppRun.next(list);
        RecyclerView rows = add.findViewById(R.id.recycler_view);
        Spinner tester = add.findViewById(R.id.sp_test_person);
        // The form is ready when it shows one result row and its tester spinner has two entries.
        AppRun.waitFor(() -> rows.getChildCount() == 1 && tester.getCount() == 2);
        assertTrue(((TextView) add.findViewById(R.id.tv_title)).getText().toString().endsWith("王强的尿检记录"));

        // Starting from one row, the first four clicks add rows up to five and the fifth click is
        // refused with the limit toast.
        for (int i = 0; i < 5; i++) add.findViewById(R.id.btn_add).performClick();
        assertEquals("最多只能添加5条毒品检测结果", ShadowToast.getTextOfLatestToast());
        // Removes the last row while five, four and three rows remain, leaving two; each pass
        // waits until the list has redrawn to the expected count.
        for (int i = 5; i > 2; i--) {
            int left = i;
            AppRun.waitFor(() -> rows.getChildCount() == left);
            rows.getChildAt(left - 1).findViewById(R.id.iv_close).performClick();
        }
        AppRun.waitFor(() -> rows.getChildCount() == 2);
        ((Spinner) rows.getChildAt(1).findViewById(R.id.tv_Content)).setSelection(2);
        rows.getChildAt(1).findViewById(R.id.tb_result).performClick();
        tester.setSelection(1);
        HomeTest.tapAddPhoto(add.findViewById(R.id.npl_photos));
        HomeTest.pick(add, HomeTest.photo("urine.jpg"));

        add.findViewById(R.id.submit).performClick();
        AppRun.waitFor(() -> add.isFinishing() && list(list).getChildCount() == 3);
        assertEquals(add.getString(R.string.up_data_success), ShadowToast.getTextOfLatestToast());
        JsonObject test = StubServer.table("urinetests").get(2);
        // The stored results show the mapping: the untouched first row keeps drug id 1 with result
        // 1, and the toggled second row has drug id 3 with result 0.
        assertEquals("[{\"drugtypeid\":1,\"drugtypename\":\"吗啡\",\"urinetestresult\":\"1\"},"
                + "{\"drugtypeid\":3,\"drugtypename\":\"氯胺酮\",\"urinetestresult\":\"0\"}]", test.get("results").toString());
        assertEquals(1, test.getAsJsonArray("images").size());

        list.finish();
        // After the list closes, pausing and resuming the menu reloads the badges, and the
        // uploaded test takes this badge from four to three.
        AppRun.waitFor(() -> menu.pause().resume() != null && badge(1).equals("3"));
    }

    /** The result form of the first overdue urine test, once its drug types and testers have loaded. */
    private AddUrineTestActivity form(int testers) throws Exception {
        MessageWarningActivity list = openList(1, 4);
        list(list).getChildAt(0).performClick();
        AddUrineTestActivity add = (AddUrineTestActivity) AppRun.next(list);
        AppRun.waitFor(() -> ((RecyclerView) add.findViewById(R.id.recycler_view)).getChildCount() == 1
                && ((Spinner) add.findViewById(R.id.sp_test_person)).getCount() == testers && !ShadowDialog.getLatestDialog().isShowing());
        return add;
    }

    @Test
    public void reboundResultRowsKeepTheirOwnDrugAndResult() throws Exception {
        AddUrineTestActivity add = form(2);
        RecyclerView rows = add.findViewById(R.id.recycler_view);
        add.findViewById(R.id.btn_add).performClick();
        AppRun.waitFor(() -> rows.getChildCount() == 2);
        // Before deletion, the first row is toggled and the second row has drug entry 2.
        rows.getChildAt(0).findViewById(R.id.tb_result).performClick();
        ((Spinner) rows.getChildAt(1).findViewById(R.id.tv_Content)).setSelection(2);
        AppRun.waitFor(() -> true);
        // the negative first row is deleted; adding a row binds the rows again on recycled views
        rows.getChildAt(0).findViewById(R.id.iv_close).performClick();
        AppRun.waitFor(() -> rows.getChildCount() == 1);
        add.findViewById(R.id.btn_add).performClick();
        AppRun.waitFor(() -> rows.getChildCount() == 2);
        // The remaining old row and the new row must both show unchecked, and must not take the
        // deleted row's toggled state from a reused view.
        for (int i = 0; i < 2; i++) assertFalse(((ToggleButton) rows.getChildAt(i).findViewById(R.id.tb_result)).isChecked());

        add.findViewById(R.id.submit).performClick();
        AppRun.waitFor(add::isFinishing);
        // Both rows submit as result 1, the unchecked value; the kept row keeps drug id 3 and the
        // new row has the default drug id 1.
        assertEquals("[{\"drugtypeid\":3,\"drugtypename\":\"氯胺酮\",\"urinetestresult\":\"1\"},"
                + "{\"drugtypeid\":1,\"drugtypename\":\"吗啡\",\"urinetestresult\":\"1\"}]", StubServer.table("urinetests").get(2).get("results").toString());
    }

    @Test
    public void theFormWantsItsTestersAndSaysWhenAPhotoCannotBeRead() throws Exception {
        // The testers are copied out before the table is cleared, so they can be put back for the
        // second half of the test.
        List<JsonObject> testers = new ArrayList<>(StubServer.table("testpersons"));
        StubServer.table("testpersons").clear();
        AddUrineTestActivity add = form(0);
        add.findViewById(R.id.submit).performClick();
        // With no testers loaded the spinner is empty, and submit stops at the tester check.
        assertEquals("请选择检测人", ShadowToast.getTextOfLatestToast());

        StubServer.table("testpersons").addAll(testers);
        AddUrineTestActivity again = form(2);
        HomeTest.pickUnreadablePhoto(again, again.findViewById(R.id.npl_photos));
        again.findViewById(R.id.submit).performClick();
        AppRun.waitFor(() -> again.getString(R.string.up_data_fail).equals(ShadowToast.getTextOfLatestToast()));
        // An unreadable photo makes the upload fail with a toast, and the form stays open with no
        // dialog left showing.
        assertFalse(again.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedLoadMoreOfWarningsIsLoadedAgain() throws Exception {
        // Twenty copies of the first sign-in warning are added, giving 23 warnings: a first page
        // of 20 and three more for the next page.
        for (int i = 0; i < 20; i++) StubServer.table("signwarnings").add(StubServer.table("signwarnings").get(0).deepCopy());
        ((RecyclerView) menu.get().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        MessageWarningActivity list = (MessageWarningActivity) AppRun.next(menu.get());
        RecyclerView rv = list(list);
        AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 20);
        // mUrl is the list's private request path; changing it makes only the next page request
        // fail.
        java.lang.reflect.Field url = MessageWarningActivity.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        Object good = url.get(list);
        url.set(list, good + "_"); // the request fails (404)
        // Scrolling far down reaches the end of the list and starts the load-more request.
        rv.scrollBy(0, 100000);
        AppRun.waitFor(() -> list.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        url.set(list, good);
        // A short scroll up and then down again starts a new load-more request, which now succeeds
        // and adds the last three warnings.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 23);
    }
}
