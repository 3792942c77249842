/*
 * Shows a set of items, each with an icon and a title taken from parallel arrays of resource ids.
 * Each item can also carry a count badge at its top right, and all items share one background
 * resource. While binding, the adapter stores each row's position in its tag and registers itself
 * as the click handler. onClick reads that tag back and passes it to the listener set through
 * setOnItemClickListener. setRightTopCount replaces the counts and redraws every row.
 */
package com.eltarix.quitcrackserver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltarix.quitcrackserver.R;

public class CommonRecyclerViewAdapter extends RecyclerView.Adapter<CommonRecyclerViewAdapter.ViewHolder> implements View.OnClickListener {
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    /**
     * The arrays are indexed by position; title must be at least as long as img, while count may
     * be shorter or null.
     */
    private int[] img, title, count;
    /**
     * A value of 0 or less keeps the badge background from the layout.
     */
    private int countBg;
    private boolean isShowCount;
    private int bgResource;

    public CommonRecyclerViewAdapter(Context context, int resource,
                                     int[] image, int[] text, boolean showCount, int countBackground, int[] counts) {
        this.mContext = context;
        this.bgResource = resource;
        this.img = image;
        this.title = text;
        this.isShowCount = showCount;
        this.countBg = countBackground;
        this.count = counts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.view_common_recycler_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        //将数据保存在itemView的Tag中，以便点击时进行获取
        viewHolder.itemView.setTag(i);
        viewHolder.bg.setBackgroundResource(bgResource);
        viewHolder.tvTitle.setText(title[i]);
        viewHolder.iv.setImageResource(img[i]);
        if (isShowCount) {
            if (countBg > 0) {
                viewHolder.tvCount.setBackgroundResource(countBg);
            }
            // If count is null or shorter than the position, the badge is hidden.
            if (count != null && count.length > i) {
                if (count[i] > 0) {
                    // A count of 150 shows "99+", a count of 5 shows "5", and 0 or a negative
                    // count hides the badge.
                    if (count[i] > 99) {
                        viewHolder.tvCount.setText("99+");
                    } else {
                        viewHolder.tvCount.setText(count[i] + "");
                    }
                    viewHolder.tvCount.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvCount.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tvCount.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvCount.setVisibility(View.GONE);
        }
        // Every row shares this adapter as its click listener, so onClick tells rows apart only by
        // their tag.
        viewHolder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // The item count comes from img alone.
        return img.length;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tvTitle;
        private LinearLayout bg;
        private TextView tvCount;

        public ViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv_common_item);
            tvTitle = view.findViewById(R.id.tv_common_item);
            bg = view.findViewById(R.id.ll_bg);
            tvCount = view.findViewById(R.id.tv_count);
        }
    }

    /**
     * Passing null turns click reporting off.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setRightTopCount(int[] count) {
        this.count = count;
        notifyDataSetChanged();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
