/*
 * Binds each managed person to a list row that shows name with sex, photo and phone, and opens one
 * of two screens from it. Tapping the row body opens the detail screen with the whole bean. The
 * home-visit button opens the add-visit screen with only the name and id. The public isCanClick
 * flag lets the owner block row taps while data loads. The constructor id decides, on each row
 * tap, whether the global operate flag is on for the detail screen.
 */
package com.eltarix.quitcrackserver.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.view.main.person.PersonManageDetailActivity;
import com.eltarix.quitcrackserver.view.main.person.homevisit.HomeVisitAddActivity;

import io.base.xmvp.view.base.CoreApplication;

public class PersonManageAdapter extends BaseQuickAdapter<PersonManageBean, BaseViewHolder> {

    private int id;
    public Boolean isCanClick = true;

    public PersonManageAdapter(int id) {
        super(R.layout.view_person_manage_list_item);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PersonManageBean item) {
        helper.setText(R.id.tv_name, item.getIdname() + "  " + item.getIdsex());
        helper.setImageBitmap(R.id.iv_person, item.getPhoto());
        helper.setText(R.id.tv_phone, item.getPhonenumber());
        helper.setOnClickListener(R.id.homeVisit_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HomeVisitAddActivity.class);
                intent.putExtra("send_message", item.getIdname());
                // Concatenating with an empty string gives the id's string form, e.g. 42 becomes
                // "42".
                intent.putExtra("send_ID ", "" + item.getManagepersonid());
                mContext.startActivity(intent);
            }
        });
        helper.itemView.setOnClickListener(view -> {
            if (!isCanClick) {
                ToastUtil.showShort(mContext, "数据加载中，请稍后...");
                return;
            }
            // An id of zero turns the flag off, and any other value, e.g. 3, turns it on.
            CoreApplication.getInstance().isCanOperated = id != 0;
            Intent intent = new Intent(mContext, PersonManageDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("send_message", item);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
