/*
 * Binds a list of person records to rows in a pull-to-refresh RecyclerView. onCreateViewHolder
 * inflates one item layout, and onBindViewHolder decodes the photo and writes labeled text into
 * the holder's views. In a staggered grid it also alternates the row heights. setData swaps the
 * whole list, while insert, remove and clear pass that same list to the base class helpers.
 * getViewHolder builds holders with isItem false, so their child view fields stay null.
 */
package com.eltarix.newCom.activity.thisMonthUrineTestActivity.view;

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
import com.eltarix.newCom.activity.thisMonthUrineTestActivity.model.thisMonthUrineTestModel;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.BitmapUtil;

import java.util.List;

public class thisMonthUrineTestAdapter extends BaseRecyclerAdapter<thisMonthUrineTestAdapter.SimpleAdapterViewHolder>{
    /**
     * Both heights are converted from dp (200 and 100) to pixels once, using the constructor's
     * context.
     */
    private int largeCardHeight;
    private int smallCardHeight;
    /**
     * Kept by reference, so the base class helpers called from insert, remove and clear change the
     * caller's list too.
     */
    private List<thisMonthUrineTestModel>list;

    public thisMonthUrineTestAdapter(List<thisMonthUrineTestModel> list, Context context) {

        this.list = list;

        largeCardHeight = DensityUtil.dip2px(context,200);

        smallCardHeight = DensityUtil.dip2px(context,100);


    }


    @Override
    public int getAdapterItemViewType(int position) {
        // There is only one row type, so every position returns 0.
        return 0;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v;

            // viewType and isItem are ignored, so every holder made here uses the same layout.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_this_month_urine_test_adapter,parent,false);

        // true makes the holder look up all its child views.
        return new SimpleAdapterViewHolder(v,true);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        thisMonthUrineTestModel model = list.get(position);
        // The photo is decoded again on every bind, so nothing is cached when a row is scrolled
        // back into view.
        Bitmap bitmap = BitmapUtil.base64StringToBitmap(model.getPhoto());
        holder.phot_view.setBackground( bitmap2Drawable(bitmap));
        holder.idname_tv.setText("姓名："+model.getIdname());
        holder.phonenumber_tv.setText("手机号："+model.getPhonenumber());
        // Sex text is set only for 0 or 1. Any other value leaves it empty, as on a new view.
        holder.idsex_tv.setText("");
        if (model.getIdsex()==0){
            holder.idsex_tv.setText("性别：女");
        }
        if (model.getIdsex()==1){
            holder.idsex_tv.setText("性别：男");
        }
        holder.idcardnumber_tv.setText("身份证："+model.getIdcardnumber());
        holder.servicecentername_tv.setText("服务中心："+model.getServicecentername());
        holder.planurinetesttime_tv.setText("本月尿检："+model.getPlanurinetesttime());

        // This only happens under a staggered grid: even positions get the small height and odd
        // ones the large height, so position 0 is 100dp tall and position 1 is 200dp tall.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams){
                holder.rootView.getLayoutParams().height = position % 2 == 0 ? smallCardHeight : largeCardHeight ;
            }

    }
    Drawable bitmap2Drawable(Bitmap bitmap){
        return new BitmapDrawable(bitmap);
    }
    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view,false);
    }

    public void setData(List<thisMonthUrineTestModel> datas) {
        // The list reference is replaced, and then every row is redrawn.
        this.list=datas;
        notifyDataSetChanged();
    }

    public void insert(thisMonthUrineTestModel model, int position) {
        insert(list, model, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    public thisMonthUrineTestModel getItem(int position) {
        // Returns null for any position at or past the end of the list.
        if (position < list.size())
            return list.get(position);
        else
            return null;
    }

    /**
     * The view fields are only filled when isItem is true.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public View phot_view,rootView;
        public TextView idname_tv;
        public TextView idsex_tv;
        public TextView idcardnumber_tv;
        public TextView phonenumber_tv;
        public TextView servicecentername_tv;
        public TextView planurinetesttime_tv;
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                phot_view = view.findViewById(R.id.ThreeNoUrine_head_view);
                idname_tv = (TextView) view.findViewById(R.id.ThreeNoUrine_name_tv);
                idsex_tv = (TextView) view.findViewById(R.id.ThreeNoUrine_sex_tv);
                servicecentername_tv = (TextView) view.findViewById(R.id.ThreeNoUrine_servicecentername_tv);
                planurinetesttime_tv = (TextView) view.findViewById(R.id.ThreeNoUrine_householdregister_tv);
                idcardnumber_tv = (TextView) view.findViewById(R.id.ThreeNoUrine_idcard_tv);
                phonenumber_tv = (TextView) view.findViewById(R.id.ThreeNoUrine_phonenumber_tv);
                rootView = view.findViewById(R.id.WaitreportAdapter_view);
            }
        }
    }
}
