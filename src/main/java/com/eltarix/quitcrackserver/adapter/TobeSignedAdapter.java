/*
 * Shows people awaiting sign-off with photo, name, phone and management period, and lets the user
 * sign for one after a confirm dialog. Tapping the info area first clears the global operate flag
 * and then opens the detail screen. Tapping the sign button opens the dialog; confirming it
 * records the row position and asks the presenter to sign. The row stays in the list at that
 * point: the owner calls remove() afterwards, which drops the recorded row once.
 */
package com.eltarix.quitcrackserver.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.presenter.ToBeSignedPresenter;
import com.eltarix.quitcrackserver.view.main.person.PersonManageDetailActivity;

import io.base.xmvp.view.base.CoreApplication;

public class TobeSignedAdapter extends BaseQuickAdapter<PersonManageBean, BaseViewHolder> {

    private ToBeSignedPresenter presenter;
    /**
     * Row awaiting removal after a confirmed sign request, where -1 means none. Only one is kept,
     * so confirming a second row before remove() replaces the first.
     */
    private int position = -1;

    public TobeSignedAdapter(ToBeSignedPresenter presenter) {
        super(R.layout.view_to_be_signed_list_item);
        this.presenter = presenter;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PersonManageBean item) {
        helper.setImageBitmap(R.id.iv_person_photo, item.getPhoto());
        helper.setText(R.id.tv_name, item.getIdname() + " " + item.getIdsex());
        helper.setText(R.id.tv_phone, item.getPhonenumber());
        helper.setText(R.id.tv_manage_time, item.getManagestarttime() + " 至 " + item.getManageendtime());
        helper.getView(R.id.ll_person_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PersonManageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("send_message", item);
                intent.putExtras(bundle);
                CoreApplication.getInstance().isCanOperated = false;
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.btn_signed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it reflects the row's place after any
                // earlier removals.
                showDialog(item, helper.getLayoutPosition());
            }
        });
    }

    private void showDialog(PersonManageBean bean, int layoutPosition) {
        new MaterialDialog.Builder(mContext)
                .title("提示：")
                .content(Html.fromHtml("确定要签收<font color='#00a1e9'>" + bean.getIdname() + "</font>吗？"))
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(mContext, R.color.deep_gray))
                .positiveColor(ContextCompat.getColor(mContext, R.color.deep_gray))
                .onPositive((dialog, action) -> {
                    position = layoutPosition;
                    // Sends the logged-in user's id together with the person's id.
                    presenter.signed(CoreApplication.getInstance().user.getId(), bean.getManagepersonid());
                    dialog.dismiss();
                }).show();
    }

    public void remove() {
        // Resetting to -1 makes repeated calls do nothing until another sign is confirmed.
        if (position >= 0) {
            remove(position);
            position = -1;
        }
    }
}
