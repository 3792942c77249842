/*
 * Lays out a page of large emoticons with a caption under each image, using the big-emoticon
 * adapter's sizing and holder. The constructor sets the item height from the big emoticon
 * dimension and the height ratio to 1.6. bindView fills each cell either as the delete button or
 * as an emoticon with its caption. It then forwards taps to the click listener with the big-image
 * click type.
 */
package com.eltarix.quitcrackserver.adapter.im;

import android.content.Context;
import android.view.View;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.im.ImageLoadUtils;
import com.eltarix.quitcrackserver.util.im.keyboard.data.EmoticonEntity;
import com.eltarix.quitcrackserver.util.im.keyboard.data.EmoticonPageEntity;
import com.eltarix.quitcrackserver.util.im.keyboard.interfaces.EmoticonClickListener;

import io.base.xmvp.view.base.Constant;

import java.io.IOException;

public class BigEmoticonsAndTitleAdapter extends BigEmoticonsAdapter{

    protected final double DEF_HEIGHTMAXTATIO = 1.6;
    public BigEmoticonsAndTitleAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        super(context, emoticonPageEntity, onEmoticonClickListener);
        mItemHeight = (int) context.getResources().getDimension(R.dimen.item_emoticon_size_big);
        mItemHeightMaxRatio = DEF_HEIGHTMAXTATIO;
    }

    @Override
    protected void bindView(int position, final BigEmoticonsAdapter.ViewHolder viewHolder) {
        // The bean is fetched for the delete cell too, so the listener receives the entry at that
        // position along with the flag.
        final boolean isDelBtnView = isDelBtn(position);
        final EmoticonEntity emoticonBean = mData.get(position);

        if(isDelBtnView){
            // The delete cell gets only the icon and the background, and its caption view is left
            // untouched here.
            viewHolder.iv_emoticon.setImageResource(R.mipmap.icon_del);
            viewHolder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);

        }else {
            if(emoticonBean != null) {
                // The title is set before displayImage, so it is right even if that throws. The
                // background below is still applied because it sits outside the try.
                try {
                    viewHolder.tv_content.setVisibility(View.VISIBLE);
                    viewHolder.tv_content.setText(emoticonBean.getContent());

                    ImageLoadUtils.getInstance(viewHolder.iv_emoticon.getContext()).displayImage(emoticonBean.getIconUri(), viewHolder.iv_emoticon);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                viewHolder.iv_emoticon.setBackgroundResource(R.drawable.bg_emoticon);

            }
        }
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored when no listener is set.
                if(mOnEmoticonClickListener != null)
                    mOnEmoticonClickListener.onEmoticonClick(emoticonBean, Constant.EMOTICON_CLICK_BIGIMAGE, isDelBtnView);

            }
        });
    }
}
