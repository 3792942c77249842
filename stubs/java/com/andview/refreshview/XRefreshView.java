// Stand-in for XRefreshView (not served by the registry): a container around a RecyclerView child that refreshes on a pull down (or startRefresh()) and loads more on a pull up at the end of the list or on scrolling to it.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

/**
 * Unlike the library, which moves the header and list with the finger while pulling, this stub
 * never offsets any view: a pull only changes the header text and the footer state.
 */
public class XRefreshView extends LinearLayout {

    public static class SimpleXRefreshListener {
        public void onRefresh(boolean isPullDown) {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }

    private final TextView header;
    private final int threshold;
    private final int touchSlop;
    private RecyclerView content;
    private SimpleXRefreshListener listener;
    private int pinnedTime;
    private boolean moveForHorizontal;
    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean releaseToLoadMore;
    private boolean recyclerViewPullUp = true;
    private boolean pullUpWhenLoadCompleted;
    private boolean refreshing;
    private boolean loading;
    private boolean loadComplete;
    private float downX;
    private float downY;
    /** 1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise. */
    private int pullDirection;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        threshold = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        header.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                content = (RecyclerView) getChildAt(i);
            }
        }
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (autoLoadMore && pullLoadEnable && dy > 0 && !loadComplete && !refreshing && !loading
                        && !recyclerView.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnRecyclerViewScrollListener(RecyclerView.OnScrollListener scrollListener) {
        content.addOnScrollListener(scrollListener);
    }

    /** Milliseconds the header stays after a refresh ends. */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /** When true, mostly horizontal drags are left to the child. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /** When true, reaching the end of the list by scrolling loads more; otherwise a pull up is needed. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** When true, a pull up loads more on release; otherwise as soon as it passes the threshold. */
    public void enableReleaseToLoadMore(boolean enable) {
        releaseToLoadMore = enable;
    }

    public void enableRecyclerViewPullUp(boolean enable) {
        recyclerViewPullUp = enable;
    }

    /** When true, the list can still be pulled up after setLoadComplete(true); nothing is loaded. */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
        pullUpWhenLoadCompleted = enable;
    }

    public void startRefresh() {
        refreshing = true;
        showHeader("正在刷新...");
        // posted, so that a listener set right after this call receives it
        post(() -> {
            if (listener != null) {
                listener.onRefresh(false);
            }
        });
    }

    public void stopRefresh() {
        refreshing = false;
        showHeader("刷新完成");
        postDelayed(() -> {
            if (!refreshing) {
                header.setVisibility(GONE);
            }
        }, pinnedTime);
    }

    public void stopLoadMore(boolean hideFooter) {
        loading = false;
        setFooterState(hideFooter ? XRefreshViewFooter.STATE_HIDDEN
                : loadComplete ? XRefreshViewFooter.STATE_COMPLETE : XRefreshViewFooter.STATE_READY);
    }

    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        setFooterState(complete ? XRefreshViewFooter.STATE_COMPLETE : XRefreshViewFooter.STATE_READY);
    }

    private void startLoadMore() {
        loading = true;
        setFooterState(XRefreshViewFooter.STATE_LOADING);
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    private void showHeader(String text) {
        header.setText(text);
        header.setVisibility(VISIBLE);
    }

    private void setFooterState(int state) {
        if (content.getAdapter() instanceof BaseRecyclerAdapter) {
            View footer = ((BaseRecyclerAdapter<?>) content.getAdapter()).getCustomLoadMoreView();
            if (footer instanceof XRefreshViewFooter) {
                ((XRefreshViewFooter) footer).setState(state);
            }
        }
    }

    /** Decides on a move whether this drag is a pull down at the top or a pull up at the end. */
    private boolean pulling(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (pullDirection == 0 && Math.abs(dy) > touchSlop && !refreshing && !loading
                && !(moveForHorizontal && Math.abs(dx) > Math.abs(dy))) {
            if (dy > 0 && !content.canScrollVertically(-1)) {
                pullDirection = 1;
            } else if (dy < 0 && pullLoadEnable && recyclerViewPullUp && (!loadComplete || pullUpWhenLoadCompleted)
                    && !content.canScrollVertically(1)) {
                pullDirection = -1;
            }
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            pullDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pulling(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float distance = Math.abs(ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling(ev) && !loading) {
                    if (pullDirection == 1) {
                        showHeader(distance > threshold ? "释放立即刷新" : "下拉刷新");
                    } else if (loadComplete) {
                        setFooterState(XRefreshViewFooter.STATE_COMPLETE);
                    } else if (distance > threshold && !releaseToLoadMore) {
                        startLoadMore();
                    } else {
                        setFooterState(distance > threshold ? XRefreshViewFooter.STATE_RELEASE : XRefreshViewFooter.STATE_READY);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP && distance > threshold;
                if (pullDirection == 1) {
                    if (released) {
                        refreshing = true;
                        showHeader("正在刷新...");
                        if (listener != null) {
                            listener.onRefresh(true);
                        }
                    } else {
                        header.setVisibility(GONE);
                    }
                } else if (pullDirection == -1 && !loading && !loadComplete) {
                    if (released) {
                        startLoadMore();
                    } else {
                        setFooterState(XRefreshViewFooter.STATE_READY);
                    }
                }
                pullDirection = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
