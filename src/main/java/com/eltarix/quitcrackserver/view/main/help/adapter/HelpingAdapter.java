/*
 * Binds HelpLogBean entries, the rows of HelpingActivity's two log lists, to the detail list row
 * with the fill time and diary text. Tapping a row sends the bean as JSON under "send_message" to
 * HelpLogDetailActivity.
 */
package com.eltarix.quitcrackserver.view.main.help.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.help.HelpLogDetailActivity;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpLogBean;

//帮扶日志列表
public class HelpingAdapter extends BaseQuickAdapter<HelpLogBean, BaseViewHolder> {

    public HelpingAdapter() {
        super(R.layout.view_help_detail_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpLogBean bean) {
        helper.setText(R.id.tv_course_time, bean.getFilltime());
        helper.setText(R.id.tv_course_content, bean.getAssistdiary());
        // The listener captures the bean being bound and is set again on every bind, so a recycled
        // row opens the log it shows now.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HelpLogDetailActivity.class);
            intent.putExtra("send_message", JsonUtil.toJson(bean));
            mContext.startActivity(intent);
        });
    }


}
