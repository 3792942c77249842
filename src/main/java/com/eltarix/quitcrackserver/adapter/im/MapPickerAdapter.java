package com.eltarix.quitcrackserver.adapter.im;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;

/**
 * Nearby places of the location picker: title and address per row, a tick on the selected one.
 * The selection is a row index; clearTip returns it to the first (nearest) row, so there is always
 * a selected place while the list has rows.
 */
public class MapPickerAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    private int selectPosition;

    /**
     * @param selectPosition the row selected at first
     */
    public MapPickerAdapter(int selectPosition) {
        super(R.layout.item_map_picker);
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_poi_title, item.getTitle())
                .setText(R.id.tv_poi_address, item.getSnippet())
                .setVisible(R.id.iv_poi_selected, helper.getLayoutPosition() == selectPosition);
    }

    public void setTip(int position) {
        selectPosition = position;
    }

    public void clearTip() {
        selectPosition = 0;
    }

    public PoiItem getSelectedItem() {
        return getData().isEmpty() ? null : getData().get(selectPosition);
    }
}
