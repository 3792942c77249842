/*
 * Binds a list of WorkRecordModel entries into cards for a RecyclerView through the
 * BaseRecyclerAdapter hooks. onCreateViewHolder inflates the card layout and looks up its views,
 * while getViewHolder wraps other views without looking anything up. onBindViewHolder fills the
 * three text fields, picks the marker colour from the entry's number and, under a staggered grid,
 * alternates card heights. The list is held by reference; setData swaps it and redraws, and
 * insert, remove and clear pass that same list to the base class helpers.
 */
package com.eltarix.newCom.activity.WorkRecordActivity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.eltarix.newCom.activity.WorkRecordActivity.model.WorkRecordModel;
import com.eltarix.quitcrackserver.R;

import java.util.List;

public class WorkRecordAdapter extends BaseRecyclerAdapter<WorkRecordAdapter.SimpleAdapterViewHolder> {
    private List<WorkRecordModel> list;
    /**
     * Card heights in pixels, converted once in the constructor from 100 and 200 dp so binding
     * does no conversion.
     */
    private int smallCardHeight;
    private int largeCardHeight;

    public WorkRecordAdapter(List<WorkRecordModel> list, Context context) {
        this.list = list;
        largeCardHeight = DensityUtil.dip2px(context, 200);
        smallCardHeight = DensityUtil.dip2px(context, 100);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        WorkRecordModel model = list.get(position);
        holder.logtype_tv.setText(model.getLogtype());
        holder.logdate_tv.setText(model.getLogdate());
        holder.workinfo_tv.setText(model.getWorkinfo());
        // Even numbers set the first colour and positive odd numbers the second; a negative odd
        // number gives -1 here, so neither branch runs and a recycled view keeps the background it
        // had before.
        if (model.getNumber() % 2 == 0){
            holder.center_view.setBackgroundColor(Color.parseColor("#2196F3"));
        }
        if (model.getNumber() % 2 == 1){
            holder.center_view.setBackgroundColor(Color.parseColor("#4CAF50"));
        }
        // Heights change only under a StaggeredGridLayoutManager: odd positions get the 200 dp
        // card and even ones the 100 dp card, so position 3 is tall and position 4 short.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (position % 2 != 0) {
                holder.rootView.getLayoutParams().height = largeCardHeight;
            } else {
                holder.rootView.getLayoutParams().height = smallCardHeight;
            }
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
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Views wrapped here are not item cards, so the holder's view fields stay null and must
        // not be bound as items.
        return new SimpleAdapterViewHolder(view, false);
    }

    /**
     * The adapter keeps the given list itself, so later changes to it show only after another
     * notify call.
     */
    public void setData(List<WorkRecordModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // All items share one view type, so every card comes from the same layout.
        return 0;
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_record_adapter, parent, false);
        return new SimpleAdapterViewHolder(v, true);
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView logtype_tv;
        public TextView logdate_tv;
        public TextView workinfo_tv;
        public View rootView;
        public View center_view;

        public SimpleAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // Only item views are looked up; for other views all five fields remain null.
            if (isItem) {
                logtype_tv = (TextView) itemView.findViewById(R.id.WorkRecord_logtype_tv);
                logdate_tv = (TextView) itemView.findViewById(R.id.WorkRecord_logdate_tv);
                workinfo_tv = (TextView) itemView.findViewById(R.id.WorkRecord_workinfo_tv);
                center_view = itemView.findViewById(R.id.WorkRecord_center_view);
                rootView = itemView.findViewById(R.id.WorkRecordAdapter_view);

            }
        }
    }

    public void insert(WorkRecordModel model, int position) {
        insert(list, model, position);
    }

    public void remove(int position) {
        remove(list, position);
    }

    public void clear() {
        clear(list);
    }

    /**
     * Returns null when pos is at or past the end, e.g. pos 5 on a five-item list; a negative pos
     * still reaches list.get.
     */
    public WorkRecordModel getItem(int pos) {
        if (pos < list.size()) {
            return list.get(pos);
        }
        return null;
    }
}
