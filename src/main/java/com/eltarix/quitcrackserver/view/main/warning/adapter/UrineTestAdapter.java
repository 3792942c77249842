/*
 * Edits a list of urine test entries, each row holding a spinner of drug type names, a result
 * toggle and two ways to delete it: a close icon and a popup whose single entry is "删除". Every
 * edit is written straight into the SimpleBean in the adapter data, found by the row's current
 * layout position. Spinner options come from addSpinnerData: rows show the names in spinnerList,
 * and a selection maps back by index to beanList for the id and name. The beans therefore hold the
 * user's choices and can be read back from getData.
 */
package com.eltarix.quitcrackserver.view.main.warning.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.SimpleBean;
import com.eltarix.quitcrackserver.model.bean.TypeBean;
import com.eltarix.quitcrackserver.widget.PopupList;

import java.util.ArrayList;
import java.util.List;

public class UrineTestAdapter extends BaseQuickAdapter<SimpleBean, BaseViewHolder> {

    /**
     * popWindow 显示数据
     */
    private List<String> list = new ArrayList<>();

    /**
     * Parallel to spinnerList: entry i of spinnerList is the drupname of entry i here, which
     * onItemSelected relies on.
     */
    private List<TypeBean> beanList = new ArrayList<>();

    private List<String> spinnerList = new ArrayList<>();

    public UrineTestAdapter() {
        super(R.layout.view_urine_test_list_item);
        list.add("删除");
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleBean item) {
        // Each bind builds a new ArrayAdapter, but all of them share the same spinnerList.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout
                .simple_spinner_item, spinnerList);
        adapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = helper.getView(R.id.tv_Content);
        spinner.setAdapter(adapter);
        // A rebound row shows the type its bean holds, so the listener below does not reset it.
        spinner.setSelection(spinnerList.indexOf(item.getName()));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes beanList directly; choosing position 2 copies the
                // id and drupname of beanList.get(2) into the row's bean.
                getData().get(helper.getLayoutPosition()).setId(beanList.get(position).getId());
                getData().get(helper.getLayoutPosition()).setName(beanList.get(position).getDrupname());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ToggleButton toggleButton = helper.getView(R.id.tb_result);
        // Only the string "0" shows as checked; any other value, including null, shows unchecked.
        toggleButton.setChecked("0".equals(item.getResult()));
        toggleButton.setOnClickListener(v -> {
            // Checked stores "0" and unchecked stores "1", both as strings. The value is written
            // only on click, so a row that is never tapped keeps the bean's existing result; each
            // bind shows that result.
            if (toggleButton.isChecked()) {
                getData().get(helper.getLayoutPosition()).setResult("0");
            } else {
                getData().get(helper.getLayoutPosition()).setResult("1");
            }
        });
        // Removes by current layout position, so the row deleted is the one tapped even after
        // earlier removals.
        helper.getView(R.id.iv_close).setOnClickListener(v -> remove(helper.getLayoutPosition()));
        new PopupList(mContext).bind(helper.itemView,
                list,
                new PopupList.PopupListListener() {
                    @Override
                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                        return true;
                    }

                    @Override
                    public void onPopupListClick(View contextView, int contextPosition, int position) {
                        // The popup's only entry is delete, so any choice removes the row.
                        remove(helper.getLayoutPosition());
                    }
                });
    }

    /**
     * beanList is replaced by the argument, while the names are appended to spinnerList without
     * clearing it first.
     */
    public void addSpinnerData(List<TypeBean> beanList) {
        this.beanList = beanList;
        for (int i = 0; i < this.beanList.size(); i ++) {
            spinnerList.add(this.beanList.get(i).getDrupname());
        }
    }
}
