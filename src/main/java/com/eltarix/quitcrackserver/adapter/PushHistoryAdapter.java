/*
 * Lists spot-check records in the message-warning row layout. Tapping a row opens the check detail
 * screen with the whole record passed as a serializable extra.
 */
package com.eltarix.quitcrackserver.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.SpotChecksBean;
import com.eltarix.quitcrackserver.view.mine.PushCheckDetailActivity;

public class PushHistoryAdapter extends BaseQuickAdapter<SpotChecksBean, BaseViewHolder> {

    public PushHistoryAdapter() {
        super(R.layout.view_message_wraning_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpotChecksBean item) {
        // The shared layout has a photo slot that these records leave empty, so it is hidden.
        helper.getView(R.id.iv_person_photo).setVisibility(View.GONE);
        // Name and push time are joined with no separator before the fixed suffix.
        helper.setText(R.id.tv_Content, item.getIdname() + item.getPushtime() + "的抽查记录");
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, PushCheckDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("send_message", item);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
