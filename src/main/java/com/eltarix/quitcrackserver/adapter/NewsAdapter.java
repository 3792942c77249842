/*
 * Shows each NewsBean's title and release time, with " 发布" appended, in
 * view_study_online_list_item rows. Tapping a row opens NewsDetailActivity with the bean as
 * "send_message".
 */
package com.eltarix.quitcrackserver.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.NewsBean;
import com.eltarix.quitcrackserver.view.news.NewsDetailActivity;

/**
 * @explain 新闻列表适配器
 */

public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsAdapter() {
        super(R.layout.view_study_online_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsBean item) {
        helper.setText(R.id.tv_news_title, item.getNewstitle());
        helper.setText(R.id.tv_news_publish_time, item.getReleasetime() + " 发布");
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NewsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("send_message", item);
            // The flag goes in the same bundle as the bean, so it arrives as an extra named
            // "send_flag".
            bundle.putBoolean("send_flag", true);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
