// Stand-in for AvatarStudio (not served by the registry): asks camera or gallery for a picture, crops it to the aspect and scales it to the output size, and returns the path of the saved JPEG.
package com.wyp.avatarstudio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AvatarStudio {

    public interface CallBack {
        void callback(String uri);
    }

    public static class Builder {

        private final FragmentActivity activity;
        private boolean needCrop;
        private int textColor = 0xFF000000;
        private boolean dimEnabled = true;
        private int aspectX;
        private int aspectY;
        private int outputX;
        private int outputY;
        private String cameraText;
        private String galleryText;
        private String cancelText;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder needCrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder dimEnabled(boolean dimEnabled) {
            this.dimEnabled = dimEnabled;
            return this;
        }

        public Builder setAspect(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        public Builder setOutput(int outputX, int outputY) {
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public Builder setText(String camera, String gallery, String cancel) {
            cameraText = camera;
            galleryText = gallery;
            cancelText = cancel;
            return this;
        }

        public void show(CallBack callBack) {
            CharSequence[] items = {colored(cameraText), colored(galleryText)};
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setItems(items, (d, which) -> {
                        PickFragment fragment = new PickFragment();
                        fragment.builder = this;
                        fragment.callBack = callBack;
                        fragment.camera = which == 0;
                        activity.getSupportFragmentManager().beginTransaction().add(fragment, "AvatarStudio").commit();
                    })
                    .setNegativeButton(colored(cancelText), null)
                    .show();
            if (!dimEnabled) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        private CharSequence colored(String text) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
    }

    /** Headless fragment that starts the camera or the gallery and handles its result. */
    public static class PickFragment extends Fragment {

        Builder builder;
        CallBack callBack;
        boolean camera;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(intent, 1);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (resultCode != Activity.RESULT_OK || data == null || callBack == null) {
                return;
            }
            try {
                Bitmap bitmap = camera ? (Bitmap) data.getExtras().get("data") : decode(data);
                File file = new File(requireContext().getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    shape(bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                callBack.callback(file.getAbsolutePath());
            } catch (IOException | RuntimeException e) {
                android.util.Log.e("AvatarStudio", "cannot read the picture", e);
            }
        }

        private Bitmap decode(Intent data) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData())) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int wanted = Math.max(1024, Math.max(builder.outputX, builder.outputY));
            options.inSampleSize = 1;
            while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= wanted) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                if (bitmap == null) {
                    throw new IOException("not an image: " + data.getData());
                }
                return bitmap;
            }
        }

        /** Centre crop to the aspect (when cropping) and scale to the output size (when given). */
        private Bitmap shape(Bitmap bitmap) {
            if (builder.needCrop && builder.aspectX > 0 && builder.aspectY > 0) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                if (w * builder.aspectY > h * builder.aspectX) {
                    int cw = h * builder.aspectX / builder.aspectY;
                    bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, 0, cw, h);
                } else {
                    int ch = w * builder.aspectY / builder.aspectX;
                    bitmap = Bitmap.createBitmap(bitmap, 0, (h - ch) / 2, w, ch);
                }
            }
            if (builder.outputX > 0 && builder.outputY > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, builder.outputX, builder.outputY, true);
            }
            return bitmap;
        }
    }
}
