/*
 * Lists urine test results as two columns, drug name and result. The row at layout position 0 acts
 * as a gray header with fixed captions, and each later row shows its item's drug name and its
 * result rendered from HTML.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.UrineTestDetailBean;

public class UrineTestDetailAdapter extends BaseQuickAdapter<UrineTestDetailBean.UrineResult,BaseViewHolder> {
    public UrineTestDetailAdapter() {
        super(R.layout.view_list_urine_test);
    }

    @Override
    protected void convert(BaseViewHolder helper, UrineTestDetailBean.UrineResult item) {
        TextView tv_drug_type=helper.getView(R.id.tv_drug_type);
        TextView tv_result=helper.getView(R.id.tv_result);
        // The item bound at position 0 is never displayed, so the first entry of the data list
        // serves only as the header's slot.
        if(helper.getLayoutPosition()==0)
        {
            tv_drug_type.setText("毒品名称");
            tv_result.setText("尿检结果");
            tv_drug_type.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_gray));
            tv_result.setTextColor(ContextCompat.getColor(mContext,R.color.text_color_gray));
        }
        else{
            tv_drug_type.setText(item.getDrugtypename());
            // The result is parsed with Html.fromHtml, so markup in it is rendered and not shown
            // as text.
            tv_result.setText(Html.fromHtml(item.getUrinetestresult()));
        }
    }
}
