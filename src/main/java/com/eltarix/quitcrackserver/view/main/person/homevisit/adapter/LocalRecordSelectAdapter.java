/*
 * Shows each audio file found on the device as a row with its name, size, modification date and a
 * fixed audio icon.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.FileItem;
import com.eltarix.quitcrackserver.widget.im.MyImageView;

/*
 * 新建家访选择组件适配器
 */
public class LocalRecordSelectAdapter extends BaseQuickAdapter<FileItem, BaseViewHolder> {
    public LocalRecordSelectAdapter() {
        super(R.layout.item_document);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileItem item) {
        CheckBox cb = (CheckBox) helper.getView(R.id.document_cb);
        // INVISIBLE keeps the checkbox's space in the shared layout, so rows stay aligned, while
        // the box can't be seen or tapped here.
        cb.setVisibility(View.INVISIBLE);
        // Size and date are shown as the raw strings the FileItem holds. LocalRecordSelectActivity
        // fills them with the unformatted MediaStore byte count and DATE_MODIFIED value.
        helper.setText(R.id.document_title, item.getFileName())
                .setText(R.id.document_size, item.getFileSize())
                .setText(R.id.document_date, item.getDate());
        MyImageView imageView = ((MyImageView) helper.getView(R.id.document_iv));
        imageView.setImageResource(R.mipmap.jmui_audio);
    }
}
