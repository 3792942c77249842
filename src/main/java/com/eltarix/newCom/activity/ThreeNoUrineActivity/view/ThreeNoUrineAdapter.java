/*
 * Binds a list of ThreeNoUrineModel records to cards of an XRefreshView BaseRecyclerAdapter.
 * onCreateViewHolder inflates three_no_urine_adapter and builds a holder that looks up its child
 * views. onBindViewHolder then fills the photo and the labelled text fields from the model at that
 * position. The adapter holds only a reference to the caller's list, so setData, insert, remove
 * and clear all act on whichever list is current, and getAdapterItemCount reads its size. Under a
 * staggered grid layout the card height alternates by position: even positions get smallCardHeight
 * and odd positions get largeCardHeight.
 */
package com.eltarix.newCom.activity.ThreeNoUrineActivity.view;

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
import com.eltarix.newCom.activity.ThreeNoUrineActivity.model.ThreeNoUrineModel;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.BitmapUtil;

import java.util.List;

/**
 * 三无人员item
 */
public class ThreeNoUrineAdapter extends BaseRecyclerAdapter<ThreeNoUrineAdapter.SimpleAdapterViewHolder> {

    /**
     * Pixel heights are computed once in the constructor from 100 and 200 through
     * DensityUtil.dip2px, and are used only when the item sits in a StaggeredGridLayoutManager.
     */
    private int smallCardHeight;
    private int largeCardHeight;
private List<ThreeNoUrineModel> list;
    /**
     * Keeps the given list by reference rather than copying it, so changes the caller later makes
     * to that list show up after the next notify.
     */
    public ThreeNoUrineAdapter(List<ThreeNoUrineModel> list, Context context) {
        this.list=list;
        largeCardHeight = DensityUtil.dip2px(context, 200);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(ThreeNoUrineAdapter.SimpleAdapterViewHolder holder, int position, boolean isItem) {

        final ThreeNoUrineModel bean=list.get(position);
        Bitmap bitmap = BitmapUtil.base64StringToBitmap(bean.getPhoto());//字符串转图片
        // The decoded bitmap is set as the background drawable of phot_view, not as an image
        // source.
        holder.phot_view.setBackground(bitmap2Drawable(bitmap));
        holder.idname_tv.setText("姓名："+bean.getIdname());//姓名
        holder.phonenumber_tv.setText("手机号："+bean.getPhonenumber());//手机号
        // Only 0 and 1 set the sex text. Any other value leaves it empty, as on a new holder.
        holder.idsex_tv.setText("");
        if(bean.getIdsex()==0){
            holder.idsex_tv.setText("性别：女");//性别
        }
        if(bean.getIdsex()==1){
            holder.idsex_tv.setText("性别：男");//性别
        }

        holder.idcardnumber_tv.setText("身份证："+bean.getIdcardnumber());//身份证号

        holder.servicecentername_tv.setText("服务中心："+bean.getServicecentername());//服务中心
        holder.householdregister_tv.setText("户籍："+bean.getHouseholdregister());//户籍
        holder.currentaddress_tv.setText("现住址："+bean.getCurrentaddress());//现住址
        //交错格式布局
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            //根据position动态设置item的高度
            holder.rootView.getLayoutParams().height = position % 2 == 0 ? smallCardHeight : largeCardHeight;
        }
    }

    /**
     * bitmap转drawable
     */
    Drawable bitmap2Drawable(Bitmap bitmap){
        return new BitmapDrawable(bitmap);

    }
    @Override
    public int getAdapterItemCount() {
        // Reads the size of whichever list was last assigned, so the count follows setData.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // With isItem false no child views are looked up, so every view field of this holder stays
        // null.
        return new SimpleAdapterViewHolder(view,false);
    }

    /**
     * Swaps in a new list reference and rebinds every row. From then on, insert, remove and clear
     * work on this new list and no longer touch the old one.
     */
    public void setData(List<ThreeNoUrineModel> models) {
        list = models;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.three_no_urine_adapter, parent, false);
        // isItem true looks up all child views that onBindViewHolder writes to.
        return new SimpleAdapterViewHolder(view,true);
    }



    @Override
    public int getAdapterItemViewType(int position) {
        // There is only one view type, so every row uses the same layout and holder.
        return 0;
    }



    /**
     * insert, remove and clear each hand the current list to the BaseRecyclerAdapter overload of
     * the same name.
     */
    public void insert(ThreeNoUrineModel data, int position) {
        insert(list, data, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * 根据position获取Item的Model
     */
    public ThreeNoUrineModel getItem(int position) {
        // A position at or past the end returns null instead of throwing. A negative position is
        // not checked and goes straight to list.get.
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }


    /**
     * Caches the card's child views so that onBindViewHolder does no lookups on each bind.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public  View phot_view;//头像
        public  TextView idname_tv;//姓名
        public  TextView idsex_tv;//性别
        public  TextView servicecentername_tv;//服务中心
        public  TextView householdregister_tv;//户籍
        public  TextView idcardnumber_tv;//身份证号
        public  TextView phonenumber_tv;//手机号
        public TextView currentaddress_tv;//现居地址
        public View rootView;
        public SimpleAdapterViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(isItem){
                phot_view=itemView.findViewById(R.id.ThreeNoUrine_head_view);
                idname_tv=itemView.findViewById(R.id.ThreeNoUrine_name_tv);
                idsex_tv=itemView.findViewById(R.id.ThreeNoUrine_sex_tv);
                servicecentername_tv=itemView.findViewById(R.id.ThreeNoUrine_servicecentername_tv);
                householdregister_tv=itemView.findViewById(R.id.ThreeNoUrine_householdregister_tv);
                idcardnumber_tv=itemView.findViewById(R.id.ThreeNoUrine_idcard_tv);
                phonenumber_tv=itemView.findViewById(R.id.ThreeNoUrine_phonenumber_tv);
                currentaddress_tv=itemView.findViewById(R.id.threeNoUrine_currentaddress_tv);
                // rootView is the view whose height is set in staggered layouts, found by its id
                // inside the inflated card.
                rootView=itemView.findViewById(R.id.WaitreportAdapter_view);
            }

        }
    }
}
