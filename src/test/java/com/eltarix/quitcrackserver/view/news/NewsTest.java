/*
 * Robolectric tests for the news list and the news detail screen against the stub server, waiting
 * on each step with AppRun.waitFor. The first test signs in and opens the news tab. It pages the
 * list by scrolling, then refreshes it with a synthetic pull-down from drag, then opens the first
 * item's detail. The second test starts the detail screen directly by id, once with a known id and
 * once with an unknown one.
 */
package com.eltarix.quitcrackserver.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.AppRun;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.login.LoginTest;
import com.eltarix.quitcrackserver.view.login.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.base.xmvp.view.base.ConstantUrl;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.begin();
        StubServer.reset();
    }

    /**
     * Sends down, move and up events 0, 50 and 100 ms apart at x = 100; with toY below fromY, as
     * in 50 to 600, this is a downward drag.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void theNewsTabPagesRefreshesAndOpensTheDetail() throws Exception {
        MainActivity main = LoginTest.signIn("zhangsan", "123456");
        main.findViewById(R.id.news_page).performClick();
        View tab = null;
        // The last NewsFragment found is kept; if none is attached, tab stays null and the next
        // line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof NewsFragment) tab = f.getView();
        View list = tab.findViewById(R.id.pullloadmorerecyclerview);
        RecyclerView rv = ((com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView) list).getRecyclerView();
        // Ten items is the first page; scrolling past the end then loads a second page that brings
        // the count to 12.
        AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertTrue(AppRun.texts(main).contains("新闻"));

        rv.scrollBy(0, 100000);
        AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollBy(0, 100000);
        // The 800 ms floor stops the wait from ending while the footer is still gone from before
        // this second load-more began.
        long end = System.currentTimeMillis() + 800;
        View footer = ((ViewGroup) list).getChildAt(2); // a pull-down is taken only once the load-more has ended
        AppRun.waitFor(() -> System.currentTimeMillis() > end && footer.getVisibility() == View.GONE);
        assertEquals(12, rv.getAdapter().getItemCount());

        rv.scrollToPosition(0);
        // Running queued main-thread work lets the list settle at the top before the drag; the
        // refresh then brings it back to the first ten items.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        drag(list, 50, 600);
        AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 10);

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        NewsDetailActivity detail = (NewsDetailActivity) AppRun.next(main);
        TextView content = detail.findViewById(R.id.tv_content);
        // A BitmapDrawable on the first image span shows that the picture in the content has
        // loaded.
        AppRun.waitFor(() -> ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class)[0].getDrawable() instanceof BitmapDrawable);
        assertTrue(AppRun.texts(detail).contains("全市社区康复工作推进会召开"));
        assertEquals(ConstantUrl.URL + "/files/news1.png", ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class)[0].getSource());
    }

    @Test
    public void theDetailByIdLoadsTheNewsOrSaysItFailed() {
        // Extras match by exact key, so the trailing space in "send_ID " is part of it; id "2" is
        // expected to give row index 1 of the stub's news table.
        NewsDetailActivity detail = AppRun.start(NewsDetailActivity.class,
                new Intent().putExtra("send_flag", false).putExtra("send_ID ", "2"));
        AppRun.waitFor(() -> ((TextView) detail.findViewById(R.id.activity_title)).length() > 0);
        assertEquals(StubServer.table("news").get(1).get("newstitle").getAsString(),
                ((TextView) detail.findViewById(R.id.activity_title)).getText().toString());

        // For id 999 the only sign of failure the test checks is the toast.
        NewsDetailActivity missing = AppRun.start(NewsDetailActivity.class,
                new Intent().putExtra("send_flag", false).putExtra("send_ID ", "999"));
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(missing.getString(R.string.get_message_fail), ShadowToast.getTextOfLatestToast());
    }
}
