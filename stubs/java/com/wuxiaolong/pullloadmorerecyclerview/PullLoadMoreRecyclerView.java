// Stand-in for PullLoadMoreRecyclerView (not served by the registry): a view holding its own RecyclerView; a pull down at the top refreshes, scrolling to the end loads more; the caller notifies its adapter of new data.
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PullLoadMoreRecyclerView extends LinearLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView header;
    private final RecyclerView recyclerView;
    private final LinearLayout footer;
    private final TextView footerText;
    private final int threshold;
    private final int touchSlop;
    private PullLoadMoreListener listener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean pulling;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * The library's pull-to-refresh is a SwipeRefreshLayout spinner. This stub uses a text header
     * that its own touch handling shows and hides.
     */
    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        threshold = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, padding, 0, padding);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, padding, 0, padding);
        footer.addView(new ProgressBar(context), new LayoutParams(3 * padding, 3 * padding));
        footerText = new TextView(context);
        footerText.setText("正在加载...");
        footer.addView(footerText);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !refreshing && !loadingMore && listener != null && !rv.canScrollVertically(1)) {
                    loadingMore = true;
                    footer.setVisibility(VISIBLE);
                    listener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** The load-more footer shows only a spinner. */
    public void setLoadMoreGoogleStyle() {
        footerText.setVisibility(GONE);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the refresh indicator; the listener is not called. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        header.setText("正在刷新...");
        header.setVisibility(refreshing ? VISIBLE : GONE);
    }

    /** Ends a refresh or load-more: hides both indicators. */
    public void setPullLoadMoreCompleted() {
        refreshing = false;
        loadingMore = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loadingMore
                && ev.getY() - downY > touchSlop && !recyclerView.canScrollVertically(-1)) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        float distance = ev.getY() - downY;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            header.setText(distance > threshold ? "释放立即刷新" : "下拉刷新");
            header.setVisibility(VISIBLE);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            pulling = false;
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance > threshold && listener != null) {
                setRefreshing(true);
                listener.onRefresh();
            } else {
                header.setVisibility(GONE);
            }
        }
        return true;
    }
}
