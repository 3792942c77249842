/*
 * Lets the user pick photos for one scanned record and upload them. qrcodetype, "1" to "4",
 * chooses the kind: urine test, agreement, legal document or talk. onInitView parses the
 * "send_message" JSON, takes the first parameter entry, sets the title and asks the presenter how
 * many images are allowed. getImageCountSuccess then applies that limit, or at zero disables
 * upload and closes after a dialog. Picker and preview results update photoLayout, and the button
 * sends its paths with a JSON UploadUrineImageBean to the presenter; onSuccess or onFail reports
 * the outcome.
 */
package com.eltarix.quitcrackserver.view.main;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.UploadUrineImageContract;
import com.eltarix.quitcrackserver.model.bean.UploadUrineImageBean;
import com.eltarix.quitcrackserver.model.bean.UrineScanMessageBean;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.presenter.UploadUrineImagePresenter;
import com.eltarix.quitcrackserver.util.DialogCreator;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadUrineImageActivity extends XBaseActivity<UploadUrineImagePresenter> implements UploadUrineImageContract.View {
    private TextView tipText;

    private BGASortableNinePhotoLayout photoLayout;

    private TextView btn;

    /**
     * First entry of the scanned message; it supplies the ids for both the count query and the
     * upload.
     */
    private UrineScanMessageBean.UrineMessage urinemessage;

    private int REQUEST_CODE_CHOOSE_PHOTO = 1;

    private int REQUEST_CODE_PHOTO_PREVIEW = 2;

    /**
     * Kind of photo being uploaded, "1" to "4"; it picks the title, the upload label and the tip
     * text.
     */
    private String qrcodetype;

    private RxPermissions rxPermissions = null;

    @Override
    protected void onInitView() {
        Intent intent = getIntent();
        // Expects "send_message" to hold a UrineScanMessageBean whose parameter list is not empty;
        // only index 0 is used.
        UrineScanMessageBean urineScanMessage = JsonUtil.fromJson(intent.getStringExtra("send_message"), UrineScanMessageBean.class);
        List<UrineScanMessageBean.UrineMessage> parameter = urineScanMessage.getParameter();
        urinemessage = parameter.get(0);
        qrcodetype = urineScanMessage.getQrcodetype();
        // qrcodetype must not be null, because switching on a null String throws
        // NullPointerException. Values other than "1" to "4" leave the title unchanged.
        Log.i("类型", qrcodetype);
        switch (qrcodetype) {
            case "1":
                setActivityTitle("上传尿检照片");
                break;
            case "2":
                setActivityTitle("上传协议照片");
                break;
            case "3":
                setActivityTitle("上传法律文书照片");
                break;
            case "4":
                setActivityTitle("上传谈话照片");
                break;
        }
        btn = (TextView) findViewById(R.id.tv_btn);
        photoLayout = (BGASortableNinePhotoLayout) findViewById(R.id.layout_photo);
        tipText = (TextView) findViewById(R.id.tv_count_tip);
        rxPermissions = new RxPermissions(this);
        // The limit starts at 1 until getImageCountSuccess replaces it with the count it receives.
        photoLayout.setMaxItemCount(1);
        photoLayout.setPlusEnable(true);
        photoLayout.setEditable(true);
        photoLayout.setSortable(true);
        // eventtype is sent as a String through String.valueOf, the same form the upload bean
        // below uses.
        presenter.getImageCount(qrcodetype, urinemessage.getEventid(), urinemessage.getManagepersonid(), String.valueOf(urinemessage.getEventtype()));
    }

    @Override
    protected void onListener() {
        btn.setOnClickListener(v -> {
            // Uploads only when at least one photo is chosen. typeName is a label sent with the
            // upload, and it stays empty for an unknown qrcodetype.
            if (photoLayout.getData().size() > 0) {
                String typeName = "";
                switch (qrcodetype) {
                    case "1":
                        typeName = "尿检照片上传";
                        break;
                    case "2":
                        typeName = "协议书照片上传";
                        break;
                    case "3":
                        typeName = "法律文书照片上传";
                        break;
                    case "4":
                        typeName = "谈话照片上传";
                        break;
                }
                // The bean carries the event id, the managed person id, the event type and the
                // current user's id as strings. It is serialized to JSON and sent along with the
                // photo paths.
                UploadUrineImageBean imageBean = new UploadUrineImageBean(
                        urinemessage.getEventid(),
                        urinemessage.getManagepersonid(),
                        String.valueOf(urinemessage.getEventtype()),
                        String.valueOf(CoreApplication.getInstance().user.getId())
                );
                presenter.uploadUrineImages(qrcodetype, JsonUtil.toJson(imageBean), photoLayout.getData(), typeName, this);
            } else {
                showShortToast("请选择至少一张照片！");
            }
        });

        photoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // The picker is offered the remaining slots, maxItemCount minus itemCount; for
                // example, a limit of 3 with 1 photo already chosen allows 2 more.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                            if (aBoolean) {
                                startActivityForResult(BGAPhotoPickerActivity.newIntent(UploadUrineImageActivity.this, new File(Constant.DCIM), photoLayout.getMaxItemCount() - photoLayout.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
                            } else {
                                showShortToast("请开启相机权限");
                                // A refused camera permission is reported to the server as well as
                                // shown to the user.
                                OkHttpUtil.getInstance().uploadExceptionLog(1, Constant.EXCEPTION_PERMISSION, "", "相机权限被禁止", "");
                            }
                        }
                );

            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Preview opens with the current list as both the full set and the selected set;
                // its result replaces the layout data in onActivityResult.
                startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(UploadUrineImageActivity.this, photoLayout.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Removal only changes the local list; nothing is sent until the button is tapped.
                photoLayout.removeItem(position);
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_upload_urine_image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are added to the photos already chosen, while a preview result replaces
        // the whole list.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            photoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            photoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    @Override
    public void showLoading(String loadingMessage) {
        showProgressDialog(loadingMessage);
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void onSuccess() {
        // Finishing after a successful upload returns the user to the screen that started this
        // one.
        showShortToast("上传照片成功");
        finish();
    }

    @Override
    public void onFail(int message) {
        showShortToast(message);
    }

    @Override
    public void getImageCountSuccess(int count) {

        String typeName = "";
        switch (qrcodetype) {
            case "1":
                typeName = "尿检";
                break;
            case "2":
                typeName = "协议";
                break;
            case "3":
                typeName = "法律文书";
                break;
            case "4":
                typeName = "谈话";
                break;
        }

        // A nonzero count becomes the limit, so a count of 2 shows 2 in the tip and allows two
        // photos. At zero, the limit drops to 0, the button is disabled, and the dialog's button
        // closes the screen.
        if (count != 0) {
            tipText.setText("您本次可上传的" + typeName + "照片的数量为：" + count);
            photoLayout.setMaxItemCount(count);
        } else {
            tipText.setText("已经上传完所有" + typeName + "照片，无法再上传照片");
            photoLayout.setMaxItemCount(0);
            btn.setEnabled(false);
            DialogCreator.showTipDialog("已经上传完所有" + typeName + "照片，无法再上传照片！", this, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    finish();
                }
            });
        }
    }

    @Override
    public void getImageCountFail() {
        // Without a count the upload limit is unknown, so the screen closes instead of allowing
        // picks.
        showShortToast("获取照片数量失败");
        finish();
    }

}
