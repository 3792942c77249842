/*
 * Draws 1px grey lines between RecyclerView items. getItemOffsets reserves one pixel under or to
 * the right of every child, and onDraw paints a rectangle into that strip for each child currently
 * attached. Both methods read the same mOrientation, so the reserved space and the line always
 * agree.
 */
package com.eltarix.quitcrackserver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 1px divider between list items. orientation is the direction of the line:
 * LinearLayoutManager.HORIZONTAL draws a line under each item, VERTICAL one at its right.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private static final int DIVIDER_SIZE = 1;
    private final Paint mPaint = new Paint();
    private final int mOrientation;

    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        mPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // HORIZONTAL reserves the bottom edge; any other value reserves the right edge.
            outRect.set(0, 0, 0, DIVIDER_SIZE);
        } else {
            outRect.set(0, 0, DIVIDER_SIZE, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                int top = child.getBottom();
                // The line spans the list's inner width; e.g. a child whose bottom is at 120 gets
                // a line covering y 120 to 121.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + DIVIDER_SIZE, mPaint);
            } else {
                int left = child.getRight();
                // The line spans the inner height at the child's right edge.
                c.drawRect(left, parent.getPaddingTop(), left + DIVIDER_SIZE, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
