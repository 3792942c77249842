/*
 * Binds the risk-graded people list to cards in a RecyclerView driven by the refresh library's
 * BaseRecyclerAdapter. The list object is the one the fragment fills, so rows appear once the
 * fragment appends to it and calls notifyDataSetChanged. Each bind decodes the base64 photo into a
 * background and writes labelled lines for name, phone, sex, ID card, control type and service
 * centre. Card height changes by position only under a staggered grid layout.
 */
package com.eltarix.newCom.activity.getloadRiskGradePersonActivity.view;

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
import com.eltarix.newCom.activity.getloadRiskGradePersonActivity.model.getloadRiskGradePersonModel;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.BitmapUtil;

import java.util.List;

public class getloadRiskGradePersonAdapter extends BaseRecyclerAdapter<getloadRiskGradePersonAdapter.SimpleAdapterViewHolder> {
    /**
     * Shared by reference with the fragment, and setData is the only place that swaps it.
     */
    private List<getloadRiskGradePersonModel> list;

    private int smallCardHeight;
    private int largeCardHeight;

    public getloadRiskGradePersonAdapter(List<getloadRiskGradePersonModel> list, Context context) {
        super();
        this.list = list;

        // 200 dp and 100 dp converted to pixels for this context. Only the staggered-grid branch
        // in onBindViewHolder uses them.
        largeCardHeight = DensityUtil.dip2px(context, 200);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    /**
     * Holders built here skip the child-view lookup because isItem is false, so every view field
     * stays null.
     */
    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        return new SimpleAdapterViewHolder(view,false);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        v = inflater.inflate(R.layout.getloadriskgradepersonadapter, parent, false);
        return new SimpleAdapterViewHolder(v,true);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {

            // Position must be below the list size, or list.get throws.
            getloadRiskGradePersonModel bean = list.get(position);
            Bitmap bitmap = BitmapUtil.base64StringToBitmap(bean.getPhoto());
            holder.phot_view.setBackground(bitmap2Drawable(bitmap));

            // String concatenation turns a null field into the text null, so a missing name shows
            // as 姓名：null, and the same holds for the lines below.
            String idname ="姓名："+ bean.getIdname();
            holder.idname_tv.setText(idname);

            String phonenumber ="手机号："+ bean.getPhonenumber();
            holder.phonenumber_tv.setText(phonenumber);

            // Only 0 and 1 set the text. Any other value leaves it empty, as on a new holder.
            holder.idsex_tv.setText("");
            if (bean.getIdsex() == 0){
            String idsex ="性别：女";
            holder.idsex_tv.setText(idsex);
            }

            if (bean.getIdsex() == 1){
                String idsex ="性别：男";
                holder.idsex_tv.setText(idsex);
            }

            String idcardnumber ="身份证："+  bean.getIdcardnumber();
            holder.idcardnumber_tv.setText(idcardnumber);

            String typename ="管控类型："+  bean.getTypename();
            holder.typename_tv.setText(typename);

            String servicecentername ="服务中心："+  bean.getServicecentername();
            holder.servicecentername_tv.setText(servicecentername);

            //瀑布流 set不同item高度
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The fragment uses a LinearLayoutManager, so this branch is skipped there. Under a
        // staggered grid, odd positions get the tall card: position 3 gets 200 dp and position 4
        // gets 100 dp.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ViewGroup.LayoutParams rootViewLayoutParams = holder.rootView.getLayoutParams();
            rootViewLayoutParams.height = position % 2 != 0 ? largeCardHeight : smallCardHeight;
        }
    }

    Drawable bitmap2Drawable(Bitmap bitmap){
        return new BitmapDrawable(bitmap);
    }
    @Override
    public int getAdapterItemCount() {
        return list.size();
    }
    /**
     * typename_tv is looked up by the householdregister id, so the control type text lands in that
     * view.
     */
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public View phot_view;
        public TextView idname_tv,idsex_tv,idcardnumber_tv,phonenumber_tv,typename_tv,servicecentername_tv;


        public SimpleAdapterViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if (isItem){
                phot_view = itemView.findViewById(R.id.ThreeNoUrine_head_view);
                idname_tv = itemView.findViewById(R.id.ThreeNoUrine_name_tv);
                idsex_tv = itemView.findViewById(R.id.ThreeNoUrine_sex_tv);
                servicecentername_tv = itemView.findViewById(R.id.ThreeNoUrine_servicecentername_tv);
                typename_tv = itemView.findViewById(R.id.ThreeNoUrine_householdregister_tv);
                idcardnumber_tv = itemView.findViewById(R.id.ThreeNoUrine_idcard_tv);
                phonenumber_tv = itemView.findViewById(R.id.ThreeNoUrine_phonenumber_tv);
                rootView = itemView.findViewById(R.id.WaitreportAdapter_view);
            }

        }
    }
    /**
     * After this call the adapter no longer shares the list given to the constructor, so later
     * changes to that list don't reach the view.
     */
    public void setData(List<getloadRiskGradePersonModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public void insert(getloadRiskGradePersonModel model,int position) {
        insert(list,model,position);
    }
    public void remove(int position) {
        remove(list, position);
    }
    public void clear() {
        clear(list);
    }
    /**
     * Returns null for a position at or past the end, but a negative position still throws from
     * list.get.
     */
    public getloadRiskGradePersonModel getItem(int position){
        if (position<list.size())
            return list.get(position);
        else
            return null;
    }
}
