/*
 * Supplies grid cells for one page of big emoticons. The constructor copies the page's emoticons
 * into mData. When the page shows a delete button, it pads the list with null entries up to
 * line×row so that the last cell is the delete button. getView reuses holders kept in view tags,
 * sizes each cell to the parent's height, and calls bindView. bindView loads the icon and attaches
 * a click listener that reports the entity, the big-image click type and whether the cell is the
 * delete button.
 */
package com.eltarix.quitcrackserver.adapter.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltarix.quitcrackserver.util.im.ImageLoadUtils;
import com.eltarix.quitcrackserver.util.im.keyboard.data.EmoticonEntity;
import com.eltarix.quitcrackserver.util.im.keyboard.data.EmoticonPageEntity;
import com.eltarix.quitcrackserver.util.im.keyboard.interfaces.EmoticonClickListener;

import io.base.xmvp.view.base.Constant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of one page of big emoticons. With a delete button the page is padded with empty
 * (null) cells so the button takes its last cell.
 */
public class BigEmoticonsAdapter extends BaseAdapter {
    protected final Context mContext;
    protected final EmoticonPageEntity mEmoticonPageEntity;
    /**
     * A separate copy, so adding null padding never changes the page entity's own list.
     */
    protected List<EmoticonEntity> mData = new ArrayList<>();
    /**
     * 60dp in pixels (180px at density 3.0); this is the base height when the parent is not yet
     * measured.
     */
    protected int mItemHeight;
    /**
     * A cell is never taller than this many times mItemHeight.
     */
    protected double mItemHeightMaxRatio = 2;
    protected EmoticonClickListener mOnEmoticonClickListener;
    /**
     * -1 means the page has no delete button; no position ever matches it.
     */
    private int mDelBtnPosition = -1;

    public BigEmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        mContext = context;
        mEmoticonPageEntity = emoticonPageEntity;
        mOnEmoticonClickListener = onEmoticonClickListener;
        mItemHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mData.addAll(emoticonPageEntity.getEmoticonList());
        if (emoticonPageEntity.isShowDelBtn()) {
            // Index of the last cell on the page; for example, 2 lines × 4 rows gives 7.
            mDelBtnPosition = emoticonPageEntity.getLine() * emoticonPageEntity.getRow() - 1;
            // Pads with nulls until the delete index exists: 5 emoticons and index 7 add 3 nulls,
            // for a size of 8. If the list is already longer, nothing is added.
            while (mData.size() <= mDelBtnPosition) {
                mData.add(null);
            }
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh holder is built only when there is no view to recycle; otherwise the holder is
        // read back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder(mContext);
            convertView = viewHolder.rootView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A cell fills its share of the page, but no more than mItemHeightMaxRatio times mItemHeight.
        int height = mItemHeight;
        // Skips this while the parent height is 0 (not yet laid out) or the line count is 0 (which
        // would divide by zero). For example, 400px and 2 lines give 200, and min(200, 180×2=360)
        // keeps 200.
        if (parent.getHeight() > 0 && mEmoticonPageEntity.getLine() > 0) {
            height = (int) Math.min(parent.getHeight() / mEmoticonPageEntity.getLine(), mItemHeight * mItemHeightMaxRatio);
        }
        // Grid children need AbsListView layout params; these are set on every bind because the
        // height can change.
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        bindView(position, viewHolder);
        return convertView;
    }

    protected boolean isDelBtn(int position) {
        return position == mDelBtnPosition;
    }

    protected void bindView(int position, ViewHolder viewHolder) {
        final boolean isDelBtnView = isDelBtn(position);
        final EmoticonEntity emoticonBean = mData.get(position);
        // The delete cell and the null padding cells get no image loaded here.
        if (!isDelBtnView && emoticonBean != null) {
            try {
                ImageLoadUtils.getInstance(mContext).displayImage(emoticonBean.getIconUri(), viewHolder.iv_emoticon);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Set on every cell, padding included, so the listener can receive a null entity; the
        // delete flag lets it tell the delete button apart.
        viewHolder.rootView.setOnClickListener(v -> {
            if (mOnEmoticonClickListener != null) {
                mOnEmoticonClickListener.onEmoticonClick(emoticonBean, Constant.EMOTICON_CLICK_BIGIMAGE, isDelBtnView);
            }
        });
    }

    /**
     * Cell views built in code: an image that takes all the weighted height and a text view that
     * starts hidden.
     */
    public static class ViewHolder {
        public View rootView;
        public ImageView iv_emoticon;
        public TextView tv_content;

        ViewHolder(Context context) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            iv_emoticon = new ImageView(context);
            iv_emoticon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            root.addView(iv_emoticon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            tv_content = new TextView(context);
            tv_content.setGravity(android.view.Gravity.CENTER);
            tv_content.setVisibility(View.GONE);
            root.addView(tv_content);
            rootView = root;
        }
    }
}
