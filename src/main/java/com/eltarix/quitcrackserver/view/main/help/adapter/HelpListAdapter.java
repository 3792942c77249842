/*
 * Binds HelpDetailBean rows for one list category, which is fixed when the adapter is built. The
 * category chooses the state label, which assist-type field fills the type text, and which detail
 * screen a tap opens. Each tap sends the bean as JSON under "send_message", the form
 * HelpingActivity reads back with getStringExtra.
 */
package com.eltarix.quitcrackserver.view.main.help.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.BitmapUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.help.HelpApprovalDetailActivity;
import com.eltarix.quitcrackserver.view.main.help.HelpAssessDetailActivity;
import com.eltarix.quitcrackserver.view.main.help.HelpingActivity;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpDetailBean;

import io.base.xmvp.view.base.Constant;

public class HelpListAdapter extends BaseQuickAdapter<HelpDetailBean, BaseViewHolder> {
    //1：进行中，2：待总结/待评价，3：已结束，201：待处理
    private int type;

    /**
     * type is expected to be one of the four Constant help categories; any other value sets
     * neither the state text nor the type text.
     */
    public HelpListAdapter(int type) {
        super(R.layout.view_help_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpDetailBean bean) {

        helper.setText(R.id.tv_name, bean.getIdname());
        // The photo is a Base64 string. A null or empty value clears the image view, so a recycled
        // row shows no other person's photo.
        if (bean.getPhoto() != null && !"".equals(bean.getPhoto())){
            helper.setImageBitmap(R.id.iv_person,BitmapUtil.base64StringToBitmap(bean.getPhoto()));
        } else {
            helper.setImageBitmap(R.id.iv_person, null);
        }

        // Only pending cases show m_assisttype; the other three categories show s_assisttype.
        switch (type) {
            case Constant.HELP_NEED_DEAL:
                helper.setText(R.id.tv_help_state, "待处理帮扶")
                        .setText(R.id.tv_help_type, bean.getM_assisttype());
                break;
            case Constant.HELP_ING:
                helper.setText(R.id.tv_help_state, "帮扶进行中")
                        .setText(R.id.tv_help_type, bean.getS_assisttype());
                break;
            case Constant.HELP_NEED_COMMENT:
                // An s_assisthandle of 0 labels the case as waiting for its summary; any other
                // value labels it as waiting for evaluation.
                if (bean.getS_assisthandle() == 0) {
                    helper.setText(R.id.tv_help_state, "待总结帮扶");
                } else {
                    helper.setText(R.id.tv_help_state, "待评价帮扶");
                }
                helper.setText(R.id.tv_help_type, bean.getS_assisttype());
                break;
            case Constant.HELP_FINISH:
                helper.setText(R.id.tv_help_state, "已结束帮扶").
                        setText(R.id.tv_help_type, bean.getS_assisttype());
                break;
        }

        // The listener is replaced on every bind, so a recycled row opens its current bean.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The bean is serialised at tap time, so the detail screen receives its current field
            // values.
            String json = JsonUtil.toJson(bean);
            intent.putExtra("send_message", json);
            switch (type) {
                case Constant.HELP_NEED_DEAL://待处理
                    intent.setClass(mContext, HelpApprovalDetailActivity.class);
                    break;
                case Constant.HELP_ING://帮扶进行中
                    intent.setClass(mContext, HelpingActivity.class);
                    break;
                // Cases waiting for comment and finished cases share one detail screen; a HELP_ING
                // row instead opens HelpingActivity, which loads that case's logs by id.
                case Constant.HELP_NEED_COMMENT://待总结/待评价帮扶
                case Constant.HELP_FINISH://已结束帮扶
                    intent.setClass(mContext, HelpAssessDetailActivity.class);
                    break;
            }
            mContext.startActivity(intent);
        });
    }


}
