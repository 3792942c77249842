/*
 * Lists home-visit records saved on the phone before upload and keeps the saved copy in step with
 * the list. Tapping the upload icon remembers the row and hands the record to
 * MineHomeVisitActivity. Tapping a row opens HomeVisitAddActivity with the record as JSON and its
 * position. A confirmed long press deletes the row at once, and every remove() call rewrites the
 * cached "home_visit" entry with the adapter's current data.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit.adapter;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.person.homevisit.HomeVisitAddActivity;
import com.eltarix.quitcrackserver.view.main.person.homevisit.MineHomeVisitActivity;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitRecordBeanCache;

import io.base.xmvp.view.base.CoreApplication;

import java.io.Serializable;

/*
 * 手机上传家访记录的适配器
 */
public class HomeVisitCacheAdapter extends BaseQuickAdapter<HomeVisitRecordBeanCache, BaseViewHolder> {
    public HomeVisitCacheAdapter() {
        super(R.layout.view_list_mine_home_visit);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVisitRecordBeanCache item) {
        helper.setText(R.id.tv_name, item.getPersonname())
                .setText(R.id.tv_time, item.getHomevisitstime());
        helper.getView(R.id.iv_upload).setOnClickListener(v -> {
            // Saved so that a later remove() call drops this row; the cast requires the adapter to
            // be hosted by MineHomeVisitActivity.
            position = helper.getLayoutPosition();
            ((MineHomeVisitActivity) mContext).upLoadMessage(item);
        });
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, HomeVisitAddActivity.class);
            intent.putExtra("send_message", JsonUtil.toJson(item));
            // The receiver must read this key exactly as written, trailing space included.
            intent.putExtra("send_ID ", helper.getLayoutPosition());
            intent.setFlags(1);
            mContext.startActivity(intent);
        });
        helper.itemView.setOnLongClickListener(view -> {
            new MaterialDialog.Builder(mContext)
                    .title("提示")
                    .content("确定删除此条家访记录吗？")
                    .positiveText("删除")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {
                        position = helper.getLayoutPosition();
                        remove();
                    }).show();
            return true;
        });
    }

    /**
     * The cache is written even when no position is pending, so the list is persisted as it
     * stands. The cast requires the adapter's backing list to be Serializable.
     */
    public void remove() {
        if (position != -1) {
            remove(position);
        }
        position = -1;
        CoreApplication.getInstance().mACache.put("home_visit", (Serializable) getData());
    }

    /**
     * -1 when no row is marked for removal.
     */
    private int position = -1;
}
