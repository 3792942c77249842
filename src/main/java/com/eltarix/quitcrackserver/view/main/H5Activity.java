/*
 * Hosts a web page whose URL arrives in the "send_message" extra and gives that page a JavaScript
 * bridge named "Android". Through the bridge the page can read fields of the logged-in user, close
 * the activity and run a photo flow. In that flow, takePhoto opens the picker, onActivityResult
 * stores the chosen paths in photoPath and calls the page's takePhotoFinish with the type the page
 * passed, and the page then pulls the images back through getBase64PhotoString. The type field is
 * the state carried from the takePhoto call to the callback into the page, and photoLayout only
 * serves as the holder of the pick limit.
 */
package com.eltarix.quitcrackserver.view.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.util.BitmapUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.L;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.CoreApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class H5Activity extends BaseActivity {

    private WebView webView;

    private int REQUEST_CODE_CHOOSE_PHOTO = 1;

    private int REQUEST_CODE_PHOTO_PREVIEW = 2;

    private BGASortableNinePhotoLayout photoLayout;

    private RxPermissions rxPermissions;

    /**
     * Paths from the latest picker result; getBase64PhotoString reads them.
     */
    private List<String> photoPath = new ArrayList<>();

    /**
     * Echo value from the last takePhoto call, sent back to the page in takePhotoFinish.
     */
    private int type = 0;

    @Override
    protected void onInitView() {
        webView = (WebView) findViewById(R.id.webView);
        photoLayout = (BGASortableNinePhotoLayout) findViewById(R.id.npl_photos);
        rxPermissions = new RxPermissions(this);
        //最多上传三张
        photoLayout.setMaxItemCount(3);
        //添加图标
        photoLayout.setPlusEnable(true);
        //可编辑
        photoLayout.setEditable(true);
        //可排序
        photoLayout.setSortable(true);

        // JavaScript must be on both for the bridge methods and for the javascript: call made in
        // onActivityResult.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);//允许使用本地存储
        // LOAD_NO_CACHE makes every load fetch the page again instead of using the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
        // Registered before loadUrl so that the first page loaded can already see window.Android.
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        Intent intent = getIntent();
        String url = intent.getStringExtra("send_message");
        webView.loadUrl(url);
    }

    @Override
    protected void onListener() {
        // Shows a progress dialog each time a page starts and hides it when the page finishes.
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressDialog("");
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Load errors are only logged here; nothing is shown to the user.
                L.d("无网络");
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_h5;
    }

    private class WebAppInterface {
        private Context context;

        public WebAppInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void finishUI() {
            finish();
        }

        @JavascriptInterface
        public int getUserId() {
            // The getters read CoreApplication.getInstance().user at call time, so they reflect
            // whoever is logged in when the page asks.
            return CoreApplication.getInstance().user.getId();
        }

        @JavascriptInterface
        public String getServiceCenterId() {
            return CoreApplication.getInstance().user.getServicecenterid();
        }

        @JavascriptInterface
        public String getUserName() {
            return CoreApplication.getInstance().user.getIdname();
        }

        @JavascriptInterface
        public String getOrderCode() {
            return CoreApplication.getInstance().user.getOrdercode();
        }

        @JavascriptInterface
        public void takePhoto(int maxCount, int type) {
            // Stores type so that onActivityResult can send it back to the page. maxCount replaces
            // the limit of 3, and the picker is offered maxCount minus the items already in
            // photoLayout; for example, maxCount 3 with an empty layout allows up to 3 picks.
            H5Activity.this.type = type;
            photoLayout.setMaxItemCount(maxCount);
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                        if (aBoolean) {
                            // Camera permission is requested first because the picker gets
                            // Constant.DCIM as its folder for photos taken with the camera.
                            startActivityForResult(BGAPhotoPickerActivity.newIntent(H5Activity.this, new File(Constant.DCIM), photoLayout.getMaxItemCount() - photoLayout.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
                        } else {
                            showShortToast("请开启相机权限");
                        }
                    }
            );
        }

        @JavascriptInterface
        public String getBase64PhotoString(){
            List<String> strings = new ArrayList<>();
            try {
                List<File> files = Luban.with(context).load(photoPath).get();
                for (File file : files) {
                    strings.add(BitmapUtil.encodeBase64File(file));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return JsonUtil.toJson(strings);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker result replaces photoPath instead of adding to it, so only the latest
        // selection is returned. An empty selection does not call the page.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            photoPath.clear();
            photoPath.addAll(BGAPhotoPickerActivity.getSelectedImages(data));
            if (photoPath.size() > 0) {
                // type is wrapped in double quotes, so the page gets a string; for example, type 2
                // runs javascript:takePhotoFinish("2").
                webView.loadUrl("javascript:takePhotoFinish(\"" + type + "\")");
            }
        }
    }
}
