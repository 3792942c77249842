/*
 * Binds HelpBean items to the view_help_item row: name, help type, and a level image whose
 * resource id is taken directly from persontype. Tapping a row starts HelpingActivity with the
 * bean stored as a Serializable under "send_message".
 */
package com.eltarix.quitcrackserver.view.main.help.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.HelpBean;
import com.eltarix.quitcrackserver.view.main.help.HelpingActivity;

public class HelpAdapter extends BaseQuickAdapter<HelpBean, BaseViewHolder> {

    public HelpAdapter() {
        super(R.layout.view_help_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean item) {
        helper.setText(R.id.tv_name, item.getIdname());
        helper.setText(R.id.tv_help_type, item.getHelptype());
        helper.setImageResource(R.id.iv_level, item.getPersontype());
        // A fresh listener is set on every bind, so a recycled row opens the item it shows now.
        helper.itemView.setOnClickListener(v -> {

            Intent intent = new Intent(mContext, HelpingActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("send_message", item);
            intent.putExtras(mBundle);
            mContext.startActivity(intent);
        });
    }

}
