/*
 * Binds help-group member models to card rows through the refresh library's base adapter. That
 * base adapter separates item rows from the load-more footer with an isItem flag. The adapter
 * keeps a reference to the caller's list, so rows reflect whatever the activity appends once
 * notifyDataSetChanged runs. Each text view gets a fixed Chinese label plus the field value.
 * insert, remove and clear hand this same list to the base-class helpers.
 */
package com.eltarix.newCom.activity.loadPersoninfoActivity.view;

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
import com.eltarix.newCom.activity.loadPersoninfoActivity.model.helpPersoninfoModel;
import com.eltarix.quitcrackserver.R;

import java.util.List;

public class helpPersoninfoAdapter extends BaseRecyclerAdapter<helpPersoninfoAdapter.SimpleAdapterViewHolder>{
        private List<helpPersoninfoModel> list;
        /**大卡片高度*/
        private int largeCardHeight;
        /**小卡片高度*/
        private int smallCardHeight;


    /**
     * Stores the reference, not a copy. The two heights are 200 and 100 dp converted to pixels for
     * this context.
     */
    public helpPersoninfoAdapter(List<helpPersoninfoModel> list, Context context) {
        this.list = list;
            this.largeCardHeight = DensityUtil.dip2px(context, 200);
            this.smallCardHeight = DensityUtil.dip2px(context, 100);
        }


        @Override
        public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is passed only so its layout params apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_personinfo_adapter, parent, false);
            // true makes the holder look up its text views, which binding needs.
            return new SimpleAdapterViewHolder(view, true);
        }

        @Override
        public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
            // position indexes the list directly and stays below its size because
            // getAdapterItemCount returns list.size().
            final helpPersoninfoModel card = list.get(position);
            holder.idname_tv.setText("姓名："+ card.getName());
            holder.relationship_tv.setText("关系："+ card.getRelationship());
            holder.phonenumber_tv.setText("手机号："+ card.getPhonenumber());
            // Only the address has a fallback; any other null field is concatenated as the text
            // "null".
            if(card.getAddress()==null){
                holder.address_tv.setText("家庭住址：未知");
            }else{
                holder.address_tv.setText("家庭住址："+ card.getAddress());
            }
            holder.createtimestr_tv.setText("创建时间："+ card.getCreatetimestr());
                /**设置外部视图高度*/
            if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                // Odd positions get the large height and even ones the small, for example position
                // 3 is 200 dp and position 4 is 100 dp. The height is set on the inner rootView,
                // and this happens only under a staggered grid, so the activity's
                // LinearLayoutManager skips it.
                holder.rootView.getLayoutParams().height = (position % 2) != 0 ? largeCardHeight : smallCardHeight;
                }
            }

        /**
         * Wraps the bitmap using the BitmapDrawable constructor that takes no Resources argument.
         */
        Drawable bitmap2Drawable(Bitmap bitmap){
            return new BitmapDrawable(bitmap);
        }




        @Override
        public int getAdapterItemViewType(int position) {
            // Every item shares the single view type 0.
            return 0;
        }

        @Override
        public int getAdapterItemCount() {
            return list.size();
        }

        @Override
        public SimpleAdapterViewHolder getViewHolder(View view) {
            // Used for non-item views such as the footer, so its text fields stay null and it must
            // never be bound as an item.
            return new SimpleAdapterViewHolder(view, false);
        }

        public void setData(List<helpPersoninfoModel> list) {
            // After this the adapter no longer shares the activity's list, so later appends to the
            // old list are not shown.
            this.list = list;
            notifyDataSetChanged();
        }

        public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
            public TextView idname_tv;
            public TextView relationship_tv;
            public TextView phonenumber_tv;
            public TextView address_tv;
            public TextView createtimestr_tv;
            public View rootView;

            public SimpleAdapterViewHolder(View itemView, boolean isItem) {
                super(itemView);
            // For non-item holders every field stays null.
            if (isItem) {
                idname_tv = (TextView) itemView.findViewById(R.id.helpPersoninfo_name_tv);
                relationship_tv= (TextView) itemView.findViewById(R.id.helpPersoninfo_relationship_tv);
                phonenumber_tv= (TextView) itemView.findViewById(R.id.helpPersoninfo_phonenumber_tv);
                address_tv= (TextView) itemView.findViewById(R.id.helpPersoninfo_address_tv);
                createtimestr_tv= (TextView) itemView.findViewById(R.id.helpPersoninfo_createtimestr_tv);
                rootView = itemView.findViewById(R.id.helpPersoninfo_view);
            }
            }
        }

        public void insert(helpPersoninfoModel text, int position) {
            insert(list, text, position);
        }

        public void remove(int position) {
            remove(list, position);
        }

        public void clear() {
            clear(list);
        }

        /**
         * Positions at or past the end return null, while a negative position still throws from
         * list.get.
         */
        public helpPersoninfoModel getItem(int position) {
            if (position < list.size())
                return list.get(position);
            else
                return null;
        }
    }
