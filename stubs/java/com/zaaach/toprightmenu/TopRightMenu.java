// Stand-in for TopRightMenu (not served by the registry): a drop-down popup listing icon + text entries; a tap closes it and reports the entry's position.
package com.zaaach.toprightmenu;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TopRightMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    private final Activity activity;
    private final List<MenuItem> items = new ArrayList<>();
    private OnMenuItemClickListener listener;

    public TopRightMenu(Activity activity) {
        this.activity = activity;
    }

    public TopRightMenu addMenuList(List<MenuItem> menuItems) {
        items.addAll(menuItems);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.parseColor("#404040"));
        // The popup wraps its content in both directions, with no background dimming and no
        // animation. By default the library uses a height of 480, dims the background and plays an
        // animation style.
        PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.get(i);
            TextView row = new TextView(activity);
            row.setText(item.text);
            row.setTextColor(Color.WHITE);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
            row.setCompoundDrawablePadding(padding);
            row.setPadding(padding, padding, 2 * padding, padding);
            int position = i;
            row.setOnClickListener(v -> {
                popup.dismiss();
                if (listener != null) {
                    listener.onMenuItemClick(position);
                }
            });
            list.addView(row);
        }
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.showAsDropDown(anchor, xoff, yoff);
    }
}
