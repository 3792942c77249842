/*
 * Lists LeaveApproveBean requests. The flag given at construction picks the title text and the
 * detail screen: 1 for leave requests, 2 for place-change requests, 3 for place changes waiting to
 * be received. Tapping a row stores its position and starts the detail activity for a result with
 * request code 1, passing the bean as "send_message". remove() then deletes that stored row once.
 */
package com.eltarix.quitcrackserver.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;
import com.eltarix.quitcrackserver.util.BitmapUtil;
import com.eltarix.quitcrackserver.view.main.manage.NeedDealLeaveDetailActivity;
import com.eltarix.quitcrackserver.view.main.manage.NeedDealPlaceChangeActivity;

/**
 * @explain 待处理事项适配器
 */

public class NeedDealItemsAdapter extends BaseQuickAdapter<LeaveApproveBean, BaseViewHolder> {
    private int flag;
    /**
     * -1 means no row has been chosen; a click sets it and remove() resets it.
     */
    private int position = -1;

    public NeedDealItemsAdapter(int flag) {
        super(R.layout.view_common_list_item);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LeaveApproveBean item) {
        // The avatar is decoded from the base64 photo string; getPersontype is used directly as a
        // drawable resource id.
        helper.setImageBitmap(R.id.iv_person, BitmapUtil.base64StringToBitmap(item.getPhoto()));
        helper.setImageResource(R.id.iv_person_level, item.getPersontype());
        switch (flag) {
            case 1:
                helper.setText(R.id.tv_item_title, item.getApplytime() + " " + item.getIdname() + "的请假请求");
                helper.itemView.setOnClickListener(v -> {
                    position = helper.getLayoutPosition();
                    Intent intent = new Intent(mContext, NeedDealLeaveDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("send_message", item);
                    intent.putExtras(bundle);
                    ((Activity) mContext).startActivityForResult(intent, 1);
                });
                break;
            case 2:
                // Unlike case 1, the time and name are joined with no space between them.
                helper.setText(R.id.tv_item_title, item.getCreatetime() + item.getIdname() + "的执行地变更请求");
                helper.itemView.setOnClickListener(v -> {
                    position = helper.getLayoutPosition();
                    Intent intent = new Intent(mContext, NeedDealPlaceChangeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("send_message", item);
                    intent.putExtras(bundle);
                    // Both place-change cases open the same activity; send_flag is true here and
                    // false in case 3.
                    intent.putExtra("send_flag", true);
                    ((Activity) mContext).startActivityForResult(intent, 1);
                });
                break;
            case 3:
                // substring keeps the first 10 characters of createtime and throws if the string
                // is shorter.
                helper.setText(R.id.tv_item_title, item.getCreatetime().substring(0, 10) + item.getIdname() + "的执行地变更待接收请求");
                helper.getView(R.id.iv_person_level).setVisibility(View.GONE);
                helper.itemView.setOnClickListener(v -> {
                    position = helper.getLayoutPosition();
                    Intent intent = new Intent(mContext, NeedDealPlaceChangeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("send_message", item);
                    intent.putExtras(bundle);
                    intent.putExtra("send_flag", false);
                    ((Activity) mContext).startActivityForResult(intent, 1);
                });
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the last clicked row. With no recorded row (-1) nothing happens, so repeat calls are
     * harmless.
     */
    public void remove() {
        if (position >= 0) {
            remove(position);
            position = -1;
        }
    }
}
