/*
 * Binds server home-visit records to list rows and handles taps on them. A tap opens
 * HomeVisitDetailActivity with the whole record serialized to JSON under "send_message". A
 * confirmed long press asks the presenter to delete the record by id. Deletion takes two steps:
 * the confirmed row's position is saved, and the row leaves the list only when remove() is called
 * later.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit.adapter;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.presenter.HomeVisitPresenter;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.person.homevisit.HomeVisitDetailActivity;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitBean;

/*
 * 家访列表adapter
 */
public class HomeVisitAdapter extends BaseQuickAdapter<HomeVisitBean, BaseViewHolder> {
    /**
     * Supplied by the owner; here it only sends the delete request for a record id and does not
     * touch the list.
     */
    private HomeVisitPresenter presenter;

    public HomeVisitAdapter(HomeVisitPresenter presenter) {
        super(R.layout.view_list_home_visit);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVisitBean item) {
        // The title is the talk content, which is empty rather than null when absent, and the
        // second line is the record's creation time.
        helper.setText(R.id.tv_title, item.getHomevisitscontent())
                .setText(R.id.tv_Content, item.getHomevisitstime());
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, HomeVisitDetailActivity.class);
            intent.putExtra("send_message", JsonUtil.toJson(item));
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
                        presenter.delHomeVisitRecord(item.getId());
                    }).show();
            // Returning true consumes the long press, so it is not also handled as a click that
            // would open the detail screen.
            return true;
        });
    }

    /**
     * Removes the row saved by the last confirmed delete and resets the marker, so a second call,
     * or a call with no pending delete, does nothing.
     */
    public void remove() {
        if (position != -1) {
            remove(position);
            position = -1;
        }
    }

    /**
     * -1 means no delete is pending; otherwise it holds the layout position captured when the user
     * confirmed.
     */
    private int position = -1;
}
