/*
 * Shows a horizontal menu of text items near the point of a long press. bind records the raw
 * screen coordinates of each finger-down on the view, and the long-press handler asks the listener
 * whether to show the menu, then builds a fresh PopupWindow placed from those coordinates. Tapping
 * an item closes it and reports the item's index.
 */
package com.eltarix.quitcrackserver.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Long-press menu: a dark bar of items shown above the point where the bound view was pressed.
 */
public class PopupList {
    private final Context mContext;
    /**
     * The last press point, shared by every view bound to this instance and read by show.
     */
    private float mRawX, mRawY;

    public interface PopupListListener {
        /** Called on a long press; returning false shows no menu. */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        /** position is the index of the tapped item in the bound list. */
        void onPopupListClick(View contextView, int contextPosition, int position);
    }

    public PopupList(Context context) {
        mContext = context;
    }

    public void bind(View anchorView, List<String> popupItemList, PopupListListener listener) {
        anchorView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mRawX = event.getRawX();
                mRawY = event.getRawY();
            }
            // Returning false leaves the touch to the view's own handling, so the long press is
            // still detected.
            return false;
        });
        anchorView.setOnLongClickListener(v -> {
            // contextPosition is always 0 here. With no listener, or a false from it, the long
            // press is not consumed.
            if (listener == null || !listener.showPopupList(v, v, 0)) {
                return false;
            }
            show(v, popupItemList, listener);
            return true;
        });
    }

    private void show(View anchorView, List<String> items, PopupListListener listener) {
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(5 * density);
        bar.setBackground(bg);
        PopupWindow popup = new PopupWindow(bar, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int pad = (int) (12 * density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView item = new TextView(mContext);
            item.setText(items.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(14);
            item.setPadding(pad, pad / 2, pad, pad / 2);
            item.setOnClickListener(v -> {
                popup.dismiss();
                listener.onPopupListClick(anchorView, 0, position);
            });
            bar.addView(item);
        }
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The bar is centred horizontally on the press and sits its own height plus pad above it;
        // e.g. density 2 gives a pad of 24, and a 300x80 bar pressed at (500, 800) is placed at
        // (350, 696).
        popup.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                (int) mRawX - bar.getMeasuredWidth() / 2, (int) mRawY - bar.getMeasuredHeight() - pad);
    }
}
