// Stand-in for XRefreshView (not served by the registry): the load-more footer row, a line of text showing the load state.
package com.andview.refreshview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The library's footer also shows a progress bar while loading; this stub footer is a single
 * TextView whose text alone marks the state.
 */
public class XRefreshViewFooter extends TextView {

    static final int STATE_READY = 0;
    static final int STATE_RELEASE = 1;
    static final int STATE_LOADING = 2;
    static final int STATE_COMPLETE = 3;
    static final int STATE_HIDDEN = 4;

    public XRefreshViewFooter(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setState(STATE_READY);
    }

    void setState(int state) {
        setVisibility(state == STATE_HIDDEN ? View.INVISIBLE : View.VISIBLE);
        switch (state) {
            case STATE_RELEASE:
                setText("松开加载更多");
                break;
            case STATE_LOADING:
                setText("正在加载...");
                break;
            case STATE_COMPLETE:
                setText("没有更多数据了");
                break;
            default:
                setText("上拉加载更多");
                break;
        }
    }
}
