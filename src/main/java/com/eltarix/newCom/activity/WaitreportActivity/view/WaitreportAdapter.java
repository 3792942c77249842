/*
 * Binds a list of WaitreportModel records to cards in a RecyclerView through XRefreshView's
 * BaseRecyclerAdapter. onCreateViewHolder inflates the card layout and builds a holder that looks
 * up its views, while getViewHolder builds one that skips those lookups. onBindViewHolder decodes
 * the Base64 photo, writes a labelled line for each field and, only under a staggered grid,
 * alternates card heights. The list reference is shared with whoever supplied it: setData swaps it
 * and redraws, while insert, remove and clear pass it to the base class helpers.
 */
package com.eltarix.newCom.activity.WaitreportActivity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.eltarix.newCom.Util.DensityUtil;
import com.eltarix.newCom.activity.WaitreportActivity.model.WaitreportModel;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.BitmapUtil;

import java.util.List;

public class WaitreportAdapter extends BaseRecyclerAdapter<WaitreportAdapter.SimpleAdapterViewHolder> {
    private List<WaitreportModel> list;
    /**
     * Pixel sizes worked out once from 200dp and 100dp, so binding does no unit conversion.
     */
    private int largeCardHeight;
    private int smallCardHeight;
    private Context mContext;

    public WaitreportAdapter(List<WaitreportModel> list, Context context) {
        // The caller's list is kept by reference, so changes the caller makes appear once the
        // adapter is notified.
        this.list = list;
        largeCardHeight = DensityUtil.dip2px(context, 200.0F);
        smallCardHeight = DensityUtil.dip2px(context, 100.0F);
        this.mContext = context;
    }


    @Override
    public void onBindViewHolder(final SimpleAdapterViewHolder simpleAdapterViewHolder, final int position, boolean isItem) {
        WaitreportModel model = list.get(position);
        // The photo is decoded again each time a row is bound; nothing is cached between binds.
        Bitmap bitmap= BitmapUtil.base64StringToBitmap(model.getPhoto());
        simpleAdapterViewHolder.phot_view.setBackground(bitmap2Drawable(bitmap));
        simpleAdapterViewHolder.idname_tv.setText("姓名："+model.getIdname());
        simpleAdapterViewHolder.phonenumber_tv.setText("手机号："+model.getPhonenumber());
        // Only 0 and 1 set the text. Any other value leaves it empty, as on a new holder.
        simpleAdapterViewHolder.idsex_tv.setText("");
        if (model.getIdsex() ==0){
            simpleAdapterViewHolder.idsex_tv.setText("性别：女");
        }
        if (model.getIdsex() ==1) {
            simpleAdapterViewHolder.idsex_tv.setText("性别：男");
        }

        simpleAdapterViewHolder.idcardnumber_tv.setText("身份证："+model.getIdcardnumber());
        simpleAdapterViewHolder.servicecentername_tv.setText("服务中心："+model.getServicecentername());
        simpleAdapterViewHolder.householdregister_tv.setText("户籍："+model.getHouseholdregister());
        simpleAdapterViewHolder.currentaddress_tv.setText("现住址："+model.getCurrentaddress());
        // Unlike the sex label, this label is not cleared first, so values other than 0 and 1 keep
        // the text the view already held.
        if (model.getManagetype() ==0){
            simpleAdapterViewHolder.managetype_tv.setText("管控类型：社区戒毒");
        }
        if (model.getManagetype() ==1) {
            simpleAdapterViewHolder.managetype_tv.setText("管控类型：社区康复");
        }

        simpleAdapterViewHolder.createtimestr_tv.setText("录入时间："+model.getCreatetimestr());


        // Height only changes when the item sits in a StaggeredGridLayoutManager; under other
        // managers the layout's own height stays.
        ViewGroup.LayoutParams params = simpleAdapterViewHolder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Even positions get the small height and odd ones the large, e.g. position 0 gets
            // 100dp and position 3 gets 200dp, which staggers the columns.
            simpleAdapterViewHolder.rootView.getLayoutParams().height = position % 2 == 0 ? smallCardHeight : largeCardHeight;
        }
    }

    Drawable bitmap2Drawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row uses the single view type 0.
        return 0;
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders built here pass isItem false, so all their view fields stay null.
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * Replaces the shared reference rather than copying into it, then redraws every row.
     */
    public void setData(List<WaitreportModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wait_report_adapter, parent, false);
        return new SimpleAdapterViewHolder(view, true);
    }

    /**
     * These three delegate to the base class helpers, handing over whichever list is current.
     */
    public void insert(WaitreportModel item, int position) {
        insert(list, item, position);
    }

    public void remove(final int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null at or beyond the end; a negative position still reaches list.get and throws.
     */
    public WaitreportModel getItem(int position) {
        if (position < list.size())
            return list.get(position);
        return null;
    }


    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        public View phot_view;
        public TextView idname_tv;
        public TextView idsex_tv;
        public TextView servicecentername_tv;
        public TextView householdregister_tv;
        public TextView idcardnumber_tv;
        public TextView phonenumber_tv;
        public TextView currentaddress_tv;
        public TextView managetype_tv;
        public TextView createtimestr_tv;
        public View rootView;
        /**
         * Views are looked up only when isItem is true, which is the case for holders made by
         * onCreateViewHolder.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                phot_view = view.findViewById(R.id.Waitreport_head_view);
                idname_tv = (TextView) view.findViewById(R.id.Waitreport_name_tv);
                idsex_tv = (TextView) view.findViewById(R.id.Waitreport_sex_tv);
                servicecentername_tv = (TextView) view.findViewById(R.id.Waitreport_servicecentername_tv);
                householdregister_tv = (TextView) view.findViewById(R.id.waitreport_householdregister_tv);
                idcardnumber_tv = (TextView) view.findViewById(R.id.Waitreport_idcard_tv);
                phonenumber_tv = (TextView) view.findViewById(R.id.Waitreport_phonenumber_tv);
                currentaddress_tv = (TextView) view.findViewById(R.id.waitreport_currentaddress_tv);
                managetype_tv = (TextView) view.findViewById(R.id.Waitreport_managetype_tv);
                createtimestr_tv = (TextView) view.findViewById(R.id.waitreport_createtimestr_tv);
                rootView = view.findViewById(R.id.WaitreportAdapter_view);
            }
        }
    }
}
