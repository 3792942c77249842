/*
 * Builds a top-anchored search bar in a plain Dialog: a ClearEditText and a search label sit in a
 * white row, and both the label tap and the keyboard's search action run the same doSearch.
 * doSearch closes the dialog first, then passes the typed text to the listener. init returns a new
 * dialog on each call and does not show it.
 */
package com.eltarix.quitcrackserver.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Search box shown at the top of the screen: init builds the dialog, and the search button (or the
 * keyboard's search key) hands the typed text to the listener and closes it.
 */
public class SearchDialog {
    /**
     * Read when a search runs, not when init builds the dialog, so it may be set before or after
     * init.
     */
    private OnSearchListener mListener;

    public interface OnSearchListener {
        void onSearch(String searchString);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        mListener = listener;
    }

    public Dialog init(Activity activity) {
        Dialog dialog = new Dialog(activity);
        int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        EditText input = new ClearEditText(activity);
        input.setHint("请输入搜索内容");
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A width of 0 with weight 1 lets the field take all the width left after the label.
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView search = new TextView(activity);
        search.setText("搜索");
        search.setTextSize(16);
        search.setPadding(pad, pad, 0, pad);
        root.addView(search);
        Runnable doSearch = () -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onSearch(input.getText().toString());
            }
        };
        search.setOnClickListener(v -> doSearch.run());
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch.run();
                return true;
            }
            // Other editor actions are left to the default handling.
            return false;
        });
        // The title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window background leaves only the white row visible, laid across the full
        // width at the top of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
