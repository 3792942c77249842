/*
 * Screen for adding a risk assessment for the managed person passed in the starting Intent. It
 * shows the person's current level, lets the user pick a new level and then a reason from a list
 * fetched from the server for that level, and collects up to three photos. Two pick dialogs share
 * this activity as their listener, so whichList records which one is open before onClick(int)
 * reads it. submit compresses the photos on an IO thread, then on the main thread builds the JSON
 * parameter and uploads it with the files, closing the screen on success.
 */
package com.eltarix.newCom.activity.addloadRiskAssessActivity.control;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.google.gson.reflect.TypeToken;
import com.eltarix.newCom.Util.IOSDialogFragment;
import com.eltarix.newCom.activity.addloadRiskAssessActivity.model.addloadRiskAssessModel;
import com.eltarix.newCom.activity.addloadRiskAssessActivity.model.loadgetRiskdescribeModel;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.CreateCustomRequestBody;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import top.zibin.luban.Luban;

public class addloadRiskAssessActivity extends BaseActivity implements IOSDialogFragment.ButtomDialogListener {

    private PersonManageBean PersonManagedata;
    private RxPermissions rxPermissions = null;
    private BGASortableNinePhotoLayout photoLayout;
    /**
     * The two request codes tell onActivityResult whether a result came from the picker or from
     * the preview.
     */
    private int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private int REQUEST_CODE_PHOTO_PREVIEW = 2;

    private TextView name_tv;
    private TextView afterrisk_tv;
    private TextView beforerisk_tv;
    private TextView riskaccording_tv;
    private TextView changereason_tv;
    /**
     * Level code sent to the server: 0, 1 or 2 by position in riskList, or 99 for any other label;
     * set by loadgetRiskdescribe when a level is picked.
     */
    private int risktype;
    /**
     * Id of the chosen reason, taken from loadgetRiskdescribeModelList at the index the user
     * picked.
     */
    private int riskaccording;
    /**
     * Index order matches the risktype codes, so riskList[0] gives code 0 and riskList[2] gives
     * code 2.
     */
    private String[] riskList = {"高风险", "中风险", "低风险"};
    /**
     * Filled only by a successful loadgetRiskdescribe response and emptied by a failed one. It stays
     * parallel to loadgetRiskdescribeModelList, so one index gives both a label and its id.
     */
    private String[] reasonList;
    private static final String risk_TAG = "risk_dialog";
    private static final String reason_TAG = "reason_dialog";
    /**
     * 0 while the level dialog is open, 1 while the reason dialog is open; set just before each
     * dialog is shown.
     */
    private int whichList = 0;
    private List<loadgetRiskdescribeModel> loadgetRiskdescribeModelList = new ArrayList<>();


    @Override
    protected void onInitView() {
        setActivityTitle("添加风险评估");
        // initView must run first because initData writes into name_tv and beforerisk_tv.
        initView();
        initData();
    }

    private void initView() {
        photoLayout = (BGASortableNinePhotoLayout) findViewById(R.id.addloadRiskAssess_layout_photo);
        photoLayout.setPlusEnable(true);
        photoLayout.setEditable(true);
        photoLayout.setSortable(true);
        // The cap of three also sets how many photos the picker may add, as the maximum minus
        // those already shown.
        photoLayout.setMaxItemCount(3);
        rxPermissions = new RxPermissions(this);
        name_tv = (TextView) findViewById(R.id.addloadRiskAssess_name_tv);
        beforerisk_tv = (TextView) findViewById(R.id.addloadRiskAssess_beforerisk_tv);
        afterrisk_tv = (TextView) findViewById(R.id.addloadRiskAssess_afterrisk_tv);
        riskaccording_tv = (TextView) findViewById(R.id.addloadRiskAssess_riskaccording_tv);
        changereason_tv = (TextView) findViewById(R.id.tv_Content);
    }

    private void initData() {
        // The Intent must carry a PersonManageBean under this key; without it the next line throws
        // a NullPointerException.
        PersonManagedata = (PersonManageBean) getIntent().getSerializableExtra("PersonManageBean");
        name_tv.setText(PersonManagedata.getIdname());
        // Uses the same 0, 1, 2 order as riskList; any other persontype1 shows the not-assessed
        // label.
        switch (PersonManagedata.getPersontype1()) {
            case 1:
                beforerisk_tv.setText("中风险");
                break;
            case 2:
                beforerisk_tv.setText("低风险");
                break;
            case 0:
                beforerisk_tv.setText("高风险");
                break;
            default:
                beforerisk_tv.setText("未评估");
                break;
        }
    }

    @Override
    protected void onListener() {
        photoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // On grant the picker opens with room for the remaining slots, e.g. 3 minus 1
                // shown photo allows 2 more; on denial a toast appears and the refusal is logged
                // to the server.
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(BGAPhotoPickerActivity.newIntent(addloadRiskAssessActivity.this, new File(Constant.DCIM), photoLayout.getMaxItemCount() - photoLayout.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
                    } else {
                        showShortToast("请开启相机权限");
                        OkHttpUtil.getInstance().uploadExceptionLog(1, Constant.EXCEPTION_PERMISSION, "", "相机权限被禁止", "");
                    }
                });
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The preview gets the whole current list and the tapped position; its result
                // replaces the list in onActivityResult.
                startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(addloadRiskAssessActivity.this,
                        photoLayout.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                photoLayout.removeItem(position);
            }
        });
        afterrisk_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IOSDialogFragment mDialog = IOSDialogFragment.newInstance(riskList, addloadRiskAssessActivity.this);
                if (!mDialog.isAdded()) {
                    // Set before show so that onClick(int) treats the chosen index as a level, not
                    // a reason.
                    whichList = 0;
                    mDialog.show(getFragmentManager(), risk_TAG);
                }
            }
        });
        riskaccording_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A reason list exists only for a chosen level, so the reason dialog stays closed
                // while the level still shows the placeholder text.
                if (afterrisk_tv.getText().equals("点击选择")) {
                    ToastUtil.showShort(addloadRiskAssessActivity.this, R.string.choose_risk_null);
                } else {
                    IOSDialogFragment mDialog1 = IOSDialogFragment.newInstance(reasonList, addloadRiskAssessActivity.this);
                    if (!mDialog1.isAdded()) {
                        whichList = 1;
                        mDialog1.show(getFragmentManager(), reason_TAG);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_addload_risk_assess;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended only on RESULT_OK, while the preview branch has no
        // result-code check and replaces the whole list with the preview's selection.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            photoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            photoLayout.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    public void submit(View view) {
        // Both pickers must have moved off the placeholder text; choosing a new level resets the
        // reason to that text, so an old reason cannot be sent with a new level.
        if (afterrisk_tv.getText().equals("点击选择") || riskaccording_tv.getText().equals("点击选择")) {
            showShortToast("请先选择风险类型");
        } else {
            showProgressDialog("提交中...");
            // Compress the chosen photos off the main thread, then upload them with the assessment
            Observable.create(emitter -> {
                List<String> imageFiles = photoLayout.getData();
                // With no photos an empty list is still emitted, so the assessment is uploaded
                // without files.
                if (imageFiles.size() > 0) {
                    // Luban compresses the files synchronously on this IO thread; a failure here
                    // goes to the error consumer and nothing is sent.
                    List<File> files = Luban.with(addloadRiskAssessActivity.this).load(imageFiles).get();
                    emitter.onNext(files);
                } else {
                    emitter.onNext(new ArrayList<>());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        List<File> imageFiles = (List<File>) o;
                        // Integer.parseInt throws NumberFormatException if the person id or
                        // service centre id is not numeric; that ends in the error consumer below.
                        String json = JsonUtil.toJson(new addloadRiskAssessModel(Integer.parseInt(PersonManagedata.getManagepersonid()),
                                PersonManagedata.getPersontype1(), risktype, riskaccording, String.valueOf(changereason_tv.getText()),
                                CoreApplication.getInstance().user.getId(),
                                CoreApplication.getInstance().user.getIdname(),
                                CoreApplication.getInstance().user.getUser(),
                                Integer.parseInt(CoreApplication.getInstance().user.getServicecenterid())));
                        // The assessment travels as JSON in the parameter field, and the
                        // compressed files go under the imageFiles key in the same multipart
                        // upload.
                        HashMap<String, String> mapParam = new HashMap<>();
                        mapParam.put("parameter", json);
                        mapParam.put("apiauthtoken", "YOUR_API_AUTH_TOKEN");
                        HashMap<String, List<File>> mapFile = new HashMap<>();
                        mapFile.put("imageFiles", imageFiles);
                        // Success closes the screen; on a failure or network error the dialog
                        // hides and the screen stays so the user can submit again.
                        OkHttpUtil.getInstance().uploadFileOkHttp(ConstantUrl.addloadRiskAssess, mapParam, mapFile, new OkHttpUtil.OnReturnListener() {
                            @Override
                            public void onSuccess(ResultInfo info) {
                                hideProgressDialog();
                                showShortToast("风险评估添加成功");
                                finish();
                            }

                            @Override
                            public void onFail(String reason) {
                                hideProgressDialog();
                                showShortToast("风险评估添加失败");
                            }

                            @Override
                            public void onError() {
                                hideProgressDialog();
                                showShortToast(R.string.network_error);
                            }
                        }, new CreateCustomRequestBody.ProgressListener() {
                            @Override
                            public void onProgress(int progress, boolean done) {

                            }
                        });
                    }, throwable -> {
                        // A photo could not be compressed, or an id is not numeric: nothing is sent.
                        hideProgressDialog();
                        showShortToast("风险评估添加失败");
                    });
        }
    }

    @Override
    public void onClick(int which) {
        // One listener serves both dialogs, so whichList decides whether which indexes riskList or
        // reasonList.
        if (whichList == 0) {
            afterrisk_tv.setText(riskList[which]);
            // Picking a level clears the reason and fetches that level's reasons, so the reason
            // list always belongs to the level on screen.
            riskaccording_tv.setText("点击选择");
            loadgetRiskdescribe(riskList[which]);
        }
        if (whichList == 1) {
            // reasonList and loadgetRiskdescribeModelList are filled in the same order, so which
            // gives both the shown label and its id.
            riskaccording_tv.setText(reasonList[which]);
            riskaccording = loadgetRiskdescribeModelList.get(which).getId();
        }
    }

    /**
     * Sets risktype before the request is sent, so it already holds the new level even if the
     * request fails; an unknown label gives 99.
     */
    public void loadgetRiskdescribe(String name){
        switch (name){
            case "高风险":
                risktype = 0 ;
                break;
            case "中风险":
                risktype = 1 ;
                break;
            case "低风险":
                risktype = 2 ;
                break;
            default:
                risktype = 99 ;
                break;
        }
        FormBody body = new FormBody.Builder()
                .add("risktype", String.valueOf(risktype))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.loadgetRiskdescribe, body, new OkHttpUtil.OnReturnListener() {

            @Override
            public void onSuccess(ResultInfo info) {
                // The response's state value holds a JSON array of id and name pairs, parsed into
                // a list.
                List<loadgetRiskdescribeModel> risk = JsonUtil.fromJson(info.getStateValue(), new TypeToken<List<loadgetRiskdescribeModel>>() {
                }.getType());
                // A fresh array sized to the response; an empty response leaves a zero-length
                // reason list.
                reasonList = new String[risk.size()] ;
                // The model list is cleared before refilling so its indexes line up with the new
                // reasonList.
                loadgetRiskdescribeModelList.clear();
                for (int i = 0 ; i < risk.size() ; i++) {
                    loadgetRiskdescribeModel loadgetRiskdescribeModel = new loadgetRiskdescribeModel(risk.get(i).getId(), risk.get(i).getRiskname());
                    loadgetRiskdescribeModelList.add(loadgetRiskdescribeModel);
                    reasonList[i] = loadgetRiskdescribeModel.getRiskname();
                }
            }

            @Override
            public void onFail(String reason) {
                // The previous level's reasons no longer apply.
                reasonList = null;
                loadgetRiskdescribeModelList.clear();
                showShortToast(R.string.get_message_fail);
            }

            @Override
            public void onError() {
                // A network error clears the reasons the same way as a server failure, so the
                // reason dialog cannot show another level's reasons.
                reasonList = null;
                loadgetRiskdescribeModelList.clear();
                showShortToast(R.string.network_error);
            }
        });
    }
}
