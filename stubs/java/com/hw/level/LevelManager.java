// Stand-in for com.hw.level (not served by the registry): a dialog that walks a menu tree level by level (from the nodes' ordercodes) and calls back with the chosen leaf.
package com.hw.level;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hw.level.data.MenuData;

import java.util.ArrayList;
import java.util.List;

public class LevelManager {

    public interface CallbackListener {
        void onSelected(MenuData data);
    }

    private static final String BACK = "< 返回上一级";

    private final List<CallbackListener> listeners = new ArrayList<>();
    private final List<MenuData> shown = new ArrayList<>();
    private List<MenuData> nodes;
    private Dialog dialog;
    private TextView title;
    private ArrayAdapter<String> adapter;
    private MenuData level;

    /** Builds the dialog over the nodes as they are now; the top level is shown first. */
    public Dialog getLevelMenuDialog(Context context, List<MenuData> menuData) {
        nodes = new ArrayList<>(menuData);
        for (MenuData node : nodes) {
            MenuData parent = null;
            for (MenuData other : nodes) {
                if (other != node && node.ordercode.startsWith(other.ordercode) && node.ordercode.length() > other.ordercode.length()
                        && (parent == null || other.ordercode.length() > parent.ordercode.length())) {
                    parent = other;
                }
            }
            node.pid = parent == null ? null : parent.id;
        }
        for (MenuData node : nodes) {
            MenuData top = node;
            while (top.pid != null) {
                top = find(top.pid);
            }
            node.fid = top.id;
        }

        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        root.addView(title);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (level != null && position == 0) {
                open(level.pid == null ? null : find(level.pid));
                return;
            }
            MenuData chosen = shown.get(level != null ? position - 1 : position);
            if (hasChildren(chosen)) {
                open(chosen);
            } else {
                dialog.dismiss();
                for (CallbackListener listener : listeners) {
                    listener.onSelected(chosen);
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (360 * density)));
        dialog = new Dialog(context);
        dialog.setContentView(root);
        open(null);
        return dialog;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void addCallbackListener(CallbackListener listener) {
        listeners.add(listener);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Shows the children of parent (the top level when null). */
    private void open(MenuData parent) {
        level = parent;
        shown.clear();
        adapter.clear();
        if (parent != null) {
            adapter.add(BACK);
        }
        for (MenuData node : nodes) {
            if (parent == null ? node.pid == null : parent.id.equals(node.pid)) {
                shown.add(node);
                adapter.add(node.name);
            }
        }
    }

    private boolean hasChildren(MenuData node) {
        for (MenuData other : nodes) {
            if (node.id.equals(other.pid)) {
                return true;
            }
        }
        return false;
    }

    private MenuData find(String id) {
        for (MenuData node : nodes) {
            if (node.id.equals(id)) {
                return node;
            }
        }
        return null;
    }
}
