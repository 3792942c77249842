/*
 * Binds each warning bean to a row with a photo decoded from a base64 string, text worded by
 * warning type and an optional checkbox. The public isDeal flag, set by the activity, shows or
 * hides the checkbox on every row at the next bind. Each checkbox writes its state back onto its
 * bean, which is how the activity later finds the checked rows.
 */
package com.eltarix.quitcrackserver.view.main.warning.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.MessageWarningBean;
import com.eltarix.quitcrackserver.util.BitmapUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.warning.AddUrineTestActivity;

import io.base.xmvp.view.base.Constant;

public class MessageWarningAdapter extends BaseQuickAdapter<MessageWarningBean, BaseViewHolder> {

    /**
     * Boxed Boolean set to false in the constructor, because convert unboxes it.
     */
    public Boolean isDeal;

    private int type;

    public MessageWarningAdapter(int type) {
        super(R.layout.view_message_wraning_list_item);
        this.type = type;
        isDeal = false;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageWarningBean item) {

        CheckBox cb_deal = helper.getView(R.id.cb_deal);

        if (isDeal) {
            helper.getView(R.id.cb_deal).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.cb_deal).setVisibility(View.GONE);
        }

        // Row views are reused across items, so the checkbox is reset from the bean on every bind.
        cb_deal.setChecked(item.isDeal());

        helper.setImageBitmap(R.id.iv_person_photo, BitmapUtil.base64StringToBitmap(item.getPhoto()));

        switch (type) {
            case Constant.Warning_Signed:// 未签到预警
                helper.setText(R.id.tv_Content, item.getIdname() + "  未签到  " + item.getIdcardnumber());
                break;
            case Constant.Warning_Urine_Test:// 逾期尿检预警
                helper.setText(R.id.tv_Content, item.getPlanurinetesttime() + " " + item.getIdname() + "未按时尿检");
                break;
        }

        // Only urine test rows are clickable; the bean is sent as JSON under "send_message".
        if (type == Constant.Warning_Urine_Test) {// 逾期尿检：录入尿检结果
            helper.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, AddUrineTestActivity.class)
                    .putExtra("send_message", JsonUtil.toJson(item))));
        }

        cb_deal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Looks up the bean by the row's position at change time, so the state is written to
            // whichever bean the row shows now.
            getData().get(helper.getLayoutPosition()).setDeal(isChecked);
        });

    }
}
