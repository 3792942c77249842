/*
 * Builds a bottom-anchored action sheet entirely in code: an optional scrollable white card of
 * item rows separated by thin lines, then a separate bold cancel card. Tapping an item dismisses
 * the sheet and then reports the item's zero-based index to the listener. Tapping cancel, or
 * touching outside, only dismisses. Items and listener live only in plain fields set by
 * newInstance, not in the arguments Bundle. row and card supply the shared text style and rounded
 * background for both cards.
 */
package com.eltarix.newCom.Util;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * iOS-style action sheet at the bottom of the screen: a rounded card of items and a separate
 * cancel button. A tap on an item reports its index and closes the sheet.
 */
public class IOSDialogFragment extends DialogFragment {
    /**
     * Labels in display order; a row's position in this array is the index passed to the listener.
     */
    private String[] items;
    /**
     * May be null, in which case item taps still dismiss the sheet but report nothing.
     */
    private ButtomDialogListener listener;

    /**
     * Receives the zero-based index of the tapped item, e.g. 2 for the third label.
     */
    public interface ButtomDialogListener {
        void onClick(int which);
    }

    /** items may be null, which shows only the cancel button. */
    public static IOSDialogFragment newInstance(String[] items, ButtomDialogListener listener) {
        // Fields are assigned directly on the new instance rather than through setArguments.
        IOSDialogFragment fragment = new IOSDialogFragment();
        fragment.items = items;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The whole view tree below is built programmatically, with no layout resource.
        Dialog dialog = new Dialog(getActivity());
        float density = getResources().getDisplayMetrics().density;
        // 8dp in pixels, truncated; at density 2.0 this is 16px. It is used as side and bottom
        // padding and as the gap above the cancel card.
        int margin = (int) (8 * density);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        // No top padding, so the list card starts at the top edge of the window content.
        root.setPadding(margin, 0, margin, margin);
        // A null or empty array skips the list card, so only the cancel card is shown.
        if (items != null && items.length > 0) {
            LinearLayout list = new LinearLayout(getActivity());
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackground(card(density));
            for (int i = 0; i < items.length; i++) {
                // Copy of the loop index that the click lambda can capture.
                final int which = i;
                // Separators go only between rows, so n items get n-1 lines.
                if (i > 0) {
                    View line = new View(getActivity());
                    line.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    // The separator height is 1 pixel, not 1dp.
                    list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                TextView item = row(items[i], density);
                item.setOnClickListener(v -> {
                    // Dismisses first, then notifies, so the listener runs while the sheet is
                    // already closing.
                    dismiss();
                    if (listener != null) {
                        listener.onClick(which);
                    }
                });
                list.addView(item);
            }
            ScrollView scroll = new ScrollView(getActivity());
            scroll.addView(list);
            // Zero height with weight 1 sizes the scroll area by weight rather than by its
            // content.
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        // The cancel row uses the same text style as the items but gets its own card and bold
        // text.
        TextView cancel = row("取消", density);
        cancel.setBackground(card(density));
        cancel.getPaint().setFakeBoldText(true);
        // Cancel never calls the listener.
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = margin;
        root.addView(cancel, lp);

        // The no-title feature must be requested before setContentView, or the platform rejects
        // it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window background leaves only the rounded cards visible, with no default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Full width, with height following the content; this comes after setContentView so it
        // applies to the final window.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An outside touch cancels the sheet without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Makes a centred 17sp text row at least 50dp tall (150px at density 3.0); click handling is
     * added by the caller.
     */
    private TextView row(String text, float density) {
        TextView tv = new TextView(getActivity());
        tv.setText(text);
        tv.setTextSize(17);
        tv.setTextColor(Color.parseColor("#007AFF"));
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight((int) (50 * density));
        return tv;
    }

    /**
     * Each call returns a new drawable, so the list card and the cancel card never share one
     * background instance.
     */
    private static GradientDrawable card(float density) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * density);
        return bg;
    }
}
