package com.eltarix.quitcrackserver.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarix.quitcrackserver.R;

public class DialogCreator {

    /**
     * An indeterminate progress dialog with the message; the caller shows it.
     */
    public static Dialog getLoadingDialog(Context context, String msg) {
        return new MaterialDialog.Builder(context)
                .content(msg)
                .progress(true, 0)
                .build();
    }

    /**
     * Tells the user this account was logged in on another device, with the buttons
     * jmui_cancel_btn (leave) and jmui_commit_btn (log in again), both handled by listener. The
     * dialog is shown before it is returned.
     */
    public static Dialog createLogoutStatusDialog(Context context, int msgId, View.OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        int pad = DeviceUtil.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText(msgId);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, pad, 0, pad);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        Button cancel = new Button(context);
        cancel.setId(R.id.jmui_cancel_btn);
        cancel.setText("退出");
        Button commit = new Button(context);
        commit.setId(R.id.jmui_commit_btn);
        commit.setText("重新登录");
        for (Button button : new Button[]{cancel, commit}) {
            button.setOnClickListener(listener);
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    /**
     * A shown determinate progress dialog from 0 to max.
     */
    public static MaterialDialog showProgress(String title, int max, Context context) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .progress(false, max, true)
                .cancelable(false)
                .show();
    }

    /**
     * As above; listener receives the dialog once it is on screen.
     */
    public static MaterialDialog showProgress(String title, int max, Context context, DialogInterface.OnShowListener listener) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .progress(false, max, true)
                .cancelable(false)
                .showListener(listener)
                .show();
    }

    /**
     * A message with one confirming button that runs callback.
     */
    public static MaterialDialog showTipDialog(String msg, Context context, MaterialDialog.SingleButtonCallback callback) {
        return new MaterialDialog.Builder(context)
                .title("提示")
                .content(msg)
                .positiveText("确定")
                .cancelable(false)
                .onPositive(callback)
                .show();
    }
}
