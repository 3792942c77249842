/*
 * Shows one image from a URL in a zoomable view, loading it only once the view exists and the
 * fragment is visible to the user. onCreateView reads the URL from the arguments, sets isPrepared
 * and tries a load. setUserVisibleHint retries when the fragment becomes visible later, but only
 * while no load has started. getMessage shows a loading dialog and asks Glide for a bitmap. It
 * then puts the scaled bitmap, or Glide's error drawable, into the view and hides the dialog.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.BitmapUtil;
import com.eltarix.quitcrackserver.widget.TouchImageView;

public class ImageFragment extends Fragment{
    private View view;
    private TouchImageView imageView;
    /**
     * Set true at the end of onCreateView, after url and imageView have been filled in.
     */
    private boolean isPrepared = false;//标志位，标志已初始化完成
    /**
     * Cleared by getMessage when a load actually starts, so later visibility changes do not start
     * another load.
     */
    private Boolean isFirstGetMessage=true;//标志位，标志是否是第一次加载数据
    private String url;
    private Dialog loadingDialog;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // All three checks are needed. The hint can arrive before onCreateView, while url and
        // imageView are still unset; onCreateView's own getMessage call covers that case.
        if (isVisibleToUser && isPrepared && isFirstGetMessage) {
            getMessage(url);
        }
    }

    /**
     * The URL is stored under "send_message" with putCharSequence, and onCreateView reads it back
     * with getString.
     */
    public static ImageFragment getInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("send_message", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the field, so a later onCreateView on the same instance
        // reuses it instead of inflating again; imageView is looked up again each time.
        if (view == null) {
            view = inflater.inflate(R.layout.view_image, container, false);
        }

        imageView = view.findViewById(R.id.touch_img);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("send_message");
        }
        isPrepared=true;
        getMessage(url);
        return view;
    }

    private void getMessage(String url) {
        // When the fragment is not visible, the method returns before clearing isFirstGetMessage,
        // so a later setUserVisibleHint(true) still triggers the load.
        if ( getUserVisibleHint()==false) {
            return;
        }
        isFirstGetMessage=false;
        showLoading("图片加载中....",true);
        Glide.with(getActivity()).load(url).asBitmap().error(R.mipmap.bg_no_picture).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The bitmap passes through BitmapUtil.zoomBitmap with 1080 and 1920 before
                // display; the loading dialog is hidden only after the view has its image.
                Bitmap bitmap = BitmapUtil.zoomBitmap(resource, 1080, 1920);
                imageView.setImageBitmap(bitmap);
                hidLoading();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // errorDrawable is the bg_no_picture resource registered with error() above, so a
                // failed load shows that placeholder.
                imageView.setImageDrawable(errorDrawable);
                hidLoading();
            }
        });
    }

    /**
     * The dialog is built once, with the first message. Later calls reuse it, so their message is
     * ignored, and cancelable is never used.
     */
    public void showLoading(String message, boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = getLoadingDialog(getContext(), message);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never built or is already hidden, so both Glide callbacks can
     * call it unconditionally.
     */
    public void hidLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Returns null when context is null or when any inflation or lookup step throws. The
     * background alpha of 0 makes the ll_loading background fully transparent, and the message is
     * written into textView8.
     */
    public static Dialog getLoadingDialog(Context context, String message) {
        if (context != null) {
            try {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.view_loading_dialog_item, null);
                Dialog dialog = new Dialog(context, R.style.paringTheme);
                View loadingLayout = view.findViewById(R.id.ll_loading);
                loadingLayout.getBackground().setAlpha(0);
                TextView tvMessage = view.findViewById(R.id.textView8);
                tvMessage.setText(message);
                dialog.setCancelable(false);
                dialog.setContentView(view);
                dialog.setCanceledOnTouchOutside(true);
                return dialog;
            } catch (Exception ignored) {

            }
        }
        return null;
    }
}
