/*
 * Binds HelpContent entries to the shared detail list row, showing each entry's record time and
 * content text; the rows have no click handling.
 */
package com.eltarix.quitcrackserver.view.main.help.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.HelpContent;

public class HelpProcessAdapter extends BaseQuickAdapter<HelpContent, BaseViewHolder> {

    public HelpProcessAdapter(){
        super(R.layout.view_help_detail_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpContent content) {
        helper.setText(R.id.tv_course_time,content.getrecodetime());
        helper.setText(R.id.tv_course_content,content.getHelpcontent());
    }

}
