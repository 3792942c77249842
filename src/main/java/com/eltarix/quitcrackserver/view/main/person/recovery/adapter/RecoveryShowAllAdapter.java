/*
 * Binds the rows of a recovery list in one of two layouts, chosen once by the type passed to the
 * constructor. Type 1 shows a management record and makes the whole row open
 * RecoveryProcessDetailActivity with the row's bean. Type 2 shows a urine test and turns the
 * fourth text into a "查看详情" link that opens UrineTestDetailActivity with the person's name and the
 * row's id. Any other type leaves the rows unbound.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.TextUtil;
import com.eltarix.quitcrackserver.view.main.person.recovery.RecoveryProcessDetailActivity;
import com.eltarix.quitcrackserver.view.main.person.recovery.UrineTestDetailActivity;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.RecoveryShowBean;

/**
 * 戒毒流程适配器
 */

public class RecoveryShowAllAdapter extends BaseQuickAdapter<RecoveryShowBean, BaseViewHolder> {

    /**
     * Picks the branch in convert for every row: 1 for management records, 2 for urine tests; any
     * other value binds nothing.
     */
    private int type;
    /**
     * Used only by type 2 rows, which pass it on to the urine test detail screen.
     */
    private String name;
    public RecoveryShowAllAdapter(int type,String name) {
        super(R.layout.view_common_recovery_item);
        this.type=type;
        this.name=name;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecoveryShowBean item) {
        switch (type)
        {
            case 1:
                helper.setText(R.id.textView1,item.getHouseholdregister());
                helper.setText(R.id.textView2,item.getManagetype());
                helper.setText(R.id.textView3,item.getManagestarttime()+" 至 "+item.getManageendtime());
                helper.setText(R.id.textView4, TextUtil.getTime(item.getAgreementtime()));

                // The listener is set again on each bind, replacing the old one, so a recycled row
                // opens its current item; the bean goes across whole via putSerializable.
                helper.itemView.setOnClickListener((View v)->{
                    Intent intent=new Intent(helper.itemView.getContext(),RecoveryProcessDetailActivity.class);
                    Bundle b=new Bundle();
                    b.putSerializable("send_message", item);
                    intent.putExtras(b);
                    helper.itemView.getContext().startActivity(intent);
                });
                break;
            case 2:
                helper.setText(R.id.textView1,item.getPlanurinetesttime());
                helper.setText(R.id.textView2,item.getActualurinetesttime());
                helper.setText(R.id.textView3,item.getUrinetesttype());

                // Only the fourth text changes style in this branch; it becomes a gray 13sp link
                // and is the only clickable part of the row.
                TextView textView4=helper.getView(R.id.textView4);
                textView4.setText("查看详情");
                textView4.setTextSize(13);
                textView4.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_gray));

                textView4.setOnClickListener((View v)->{
                    Intent intent=new Intent(mContext,UrineTestDetailActivity.class);
                    intent.putExtra("send_message",name);
                    // The key contains a trailing space, so any reader must use exactly the same
                    // string.
                    intent.putExtra("send_ID ",item.getId());
                    mContext.startActivity(intent);
                });
                break;

        }

    }
}
