/*
 * Renders a home visit's audio recording entries in one of two modes fixed at construction. With
 * the delete button shown, a tap on a row plays its file, and a confirmed tap on the icon removes
 * the entry from the list. Without it, rows whose record time and file size are both null offer a
 * download through HomeVisitDetailActivity, and the other rows play on tap. replace() swaps a new
 * entry in at a given index.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit.adapter;

import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.AudioRecordPlayDialog;
import com.eltarix.quitcrackserver.view.main.person.homevisit.HomeVisitDetailActivity;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitRecordBean;

/*
 * 新建家访选择组件适配器
 */
public class HomeVisitAddAdapter extends BaseQuickAdapter<HomeVisitRecordBean, BaseViewHolder> {
    /**
     * True for the editable list with delete icons; false for the read-only detail list.
     */
    private boolean isShowDelBtn;

    public HomeVisitAddAdapter(boolean isShowDelBtn) {
        super(R.layout.view_list_home_visit_add);
        this.isShowDelBtn = isShowDelBtn;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeVisitRecordBean item) {
        ImageView ivDelBtn = (ImageView) helper.getView(R.id.iv_del);
        if (isShowDelBtn) {
            ivDelBtn.setVisibility(View.VISIBLE);
            // The name is the text after the last slash, e.g. "/sdcard/rec/a.amr" gives "a.amr"; a
            // path with no slash is shown whole because lastIndexOf returns -1 and -1 + 1 is 0.
            helper.setText(R.id.tv_title, item.getPath().substring(item.getPath().lastIndexOf("/") + 1) + "     " + item.getFilesize());
            helper.itemView.setOnClickListener(view -> {
                new AudioRecordPlayDialog().Builder(mContext).paly(item.getPath());
            });
            ivDelBtn.setImageResource(R.mipmap.icon_record_del);
            helper.getView(R.id.iv_del).setOnClickListener(v -> {
                new MaterialDialog.Builder(mContext)
                        .title("提示")
                        .content("确定删除此条录音吗？")
                        .positiveText("删除")
                        .negativeText("取消")
                        .onPositive((dialog, which) -> {
                            // Removes by the current layout position, not the index at bind time,
                            // so the right entry goes even after earlier removals have shifted the
                            // rows.
                            getData().remove(helper.getLayoutPosition());
                            notifyDataSetChanged();
                        }).show();
            });
        } else {
            String name = item.getPath().substring(item.getPath().lastIndexOf("/") + 1);
            // Both fields null marks an entry known only by its path, so the icon becomes a
            // download button instead of being hidden.
            if (item.getRecordtime() == null && item.getFilesize() == null) {
                helper.setText(R.id.tv_title, name);
                ivDelBtn.setImageResource(R.mipmap.icon_down_load);
                ivDelBtn.setVisibility(View.VISIBLE);
                // Casting mContext means this branch works only when the adapter is hosted by
                // HomeVisitDetailActivity.
                ivDelBtn.setOnClickListener(v -> {
                    ((HomeVisitDetailActivity) mContext).downFile(item.getPath(), helper.getLayoutPosition(), item.getCreatetime());
                });
            } else {
                helper.setText(R.id.tv_title, name + "    " + item.getRecordtime() + "    " + item.getFilesize());
                ivDelBtn.setVisibility(View.GONE);
                helper.itemView.setOnClickListener(view -> {
                    new AudioRecordPlayDialog().Builder(mContext).paly(item.getPath());
                });
            }
        }
    }

    /**
     * Keeps the list length: the old entry at index is removed, the new one is inserted at the
     * same index, and then all rows are redrawn. index must already be within the list.
     */
    public void replace(HomeVisitRecordBean homeVisitRecordBean, int index) {
        remove(index);
        getData().add(index, homeVisitRecordBean);
        notifyDataSetChanged();
    }
}
