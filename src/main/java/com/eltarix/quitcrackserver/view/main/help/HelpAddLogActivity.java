/*
 * Collects a place, a text and up to nine photos for one help record, then uploads them as a
 * single multipart request. The place first comes from a one-shot AMap location started in
 * onInitView, and it can be replaced by a place picked on MapPickerActivity, which arrives as a
 * HomeVisitFreshEvent over EventBus. The activity registers with EventBus in onInitView and
 * unregisters in onDestroy. The photo grid is filled from the picker and preview screens through
 * onActivityResult. Submit checks the place and the text; upload then compresses the photos off
 * the main thread and posts everything. On success it posts a RefreshEvent naming HelpingActivity
 * and closes.
 */
package com.eltarix.quitcrackserver.view.main.help;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ActivityHelpAddLogBinding;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.DateUtils;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.IM.map.MapPickerActivity;
import com.eltarix.quitcrackserver.view.main.help.bean.RefreshEvent;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitFreshEvent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加帮扶日志: a community work log (diarytype 1) of the help record "send_ID ": place, text and photos.
 */
public class HelpAddLogActivity extends BaseActivity {

    /**
     * These request codes tell the picker result apart from the preview result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private ActivityHelpAddLogBinding binding;
    private RxPermissions rxPermissions;
    /**
     * This is the help record the log belongs to; it is sent as the "id" field of the log JSON.
     */
    private String id;

    @Override
    protected int getContentId() {
        return R.layout.activity_help_add_log;
    }

    @Override
    protected void onInitView() {
        // The binding must exist before EventBus registration, because mainThread writes to
        // binding.tvAddress.
        binding = DataBindingUtil.setContentView(this, getContentId());
        EventBus.getDefault().register(this);
        setActivityTitle("添加日志");
        id = getIntent().getStringExtra("send_ID ");
        rxPermissions = new RxPermissions(this);
        // The limit of 9 also sets how many photos the picker may return, since the picker
        // receives the free slots.
        binding.nplPhotos.setMaxItemCount(9);
        binding.nplPhotos.setPlusEnable(true);
        binding.nplPhotos.setEditable(true);
        binding.nplPhotos.setSortable(true);
        // This placeholder also serves as a marker: submit rejects it until a real address
        // replaces it.
        binding.tvAddress.setText("定位中...");
        getLocation();
    }

    @Override
    protected void onListener() {
        // The picked place comes back as a HomeVisitFreshEvent handled in mainThread, not through
        // onActivityResult.
        binding.tvAddress.setOnClickListener(v -> rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(this, MapPickerActivity.class);
                        intent.addFlags(1);
                        startActivity(intent);
                    } else {
                        showShortToast("请在应用管理中打开“位置”访问权限！");
                    }
                }));
        binding.nplPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                // The picker may return only the free slots. For example, with 3
                                // photos already in the grid, 9 - 3 = 6 more can be chosen.
                                startActivityForResult(BGAPhotoPickerActivity.newIntent(HelpAddLogActivity.this, new File(Constant.DCIM),
                                        binding.nplPhotos.getMaxItemCount() - binding.nplPhotos.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
                            } else {
                                showShortToast("请开启相机权限");
                                // A denial is also reported to the server as a permission
                                // exception, besides the toast.
                                OkHttpUtil.getInstance().uploadExceptionLog(1, Constant.EXCEPTION_PERMISSION, "", "相机权限被禁止", "");
                            }
                        });
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // The current list is passed as both the full set and the selected set. Whatever
                // is still selected when the preview closes comes back under
                // REQUEST_CODE_PHOTO_PREVIEW and replaces the grid.
                startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(HelpAddLogActivity.this, binding.nplPhotos.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // This removes the path from the grid only; the file itself is left untouched.
                binding.nplPhotos.removeItem(position);
            }
        });
        binding.tvSubmit.setOnClickListener(v -> {
            String address = binding.tvAddress.getText().toString();
            // An empty text (location denied or no fix) and the placeholder both block submit, so
            // a place is required.
            if ("".equals(address) || "定位中...".equals(address)) {
                showShortToast("请完成定位");
                return;
            }
            // The content is compared as typed, without trimming.
            if ("".equals(binding.tvContent.getText().toString())) {
                showShortToast("请填写日志内容");
                return;
            }
            upload();
        });
    }

    /**
     * Same shape as a HelpLogBean of GET_HELP_LOGS, plus the record id, the log type and the staff member.
     */
    private void upload() {
        // One timestamp fills both assistsigntime and filltime, so the two always match.
        String now = DateUtils.FULL_DATA2.format(new Date());
        // A LinkedHashMap keeps the keys in the order they are put.
        Map<String, String> log = new LinkedHashMap<>();
        log.put("id", id);
        log.put("diarytype", "1");//1:社区工作日志 0:个人日志
        log.put("assistdiary", binding.tvContent.getText().toString());
        log.put("assistsign", binding.tvAddress.getText().toString());
        log.put("assistsigntime", now);
        log.put("filltime", now);
        log.put("staffid", String.valueOf(CoreApplication.getInstance().user.getId()));
        HashMap<String, String> params = new HashMap<>();
        // The whole log goes as one JSON string under "parameter", next to the token field.
        params.put("parameter", JsonUtil.toJson(log));
        params.put("apiauthtoken", "YOUR_API_AUTH_TOKEN");
        // The photo paths are captured at submit time; later grid changes do not affect this
        // upload.
        List<String> photos = binding.nplPhotos.getData();
        showProgressDialog("上传中...");
        // Luban compression blocks, so it runs on the io scheduler. The compressed files come back
        // on the main thread, where the views and the upload call are used.
        Observable.create((ObservableEmitter<List<File>> e) -> e.onNext(Luban.with(this).load(photos).get()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    HashMap<String, List<File>> fileMap = new HashMap<>();
                    // All compressed photos are sent under the single part name "imageFiles".
                    fileMap.put("imageFiles", files);
                    OkHttpUtil.getInstance().uploadFileOkHttp(ConstantUrl.UPLOAD_HELP_LOG, params, fileMap, new OkHttpUtil.OnReturnListener() {
                        @Override
                        public void onSuccess(ResultInfo resultInfo) {
                            hideProgressDialog();
                            showShortToast(R.string.up_data_success);
                            // The event names HelpingActivity so that screen reloads its logs; the
                            // upload progress callback below is left empty.
                            EventBus.getDefault().post(new RefreshEvent(HelpingActivity.class.getName()));
                            finish();
                        }

                        @Override
                        public void onFail(String msg) {
                            hideProgressDialog();
                            showShortToast(R.string.up_data_fail);
                        }

                        @Override
                        public void onError() {
                            hideProgressDialog();
                            showShortToast(R.string.network_error);
                        }
                    }, (progress, done) -> {
                    });
                });
    }

    @Subscribe
    public void mainThread(HomeVisitFreshEvent event) {
        // Only events from MapPickerActivity change the address; the same event type from other
        // screens is ignored.
        if (event.getFromActivity().equals(MapPickerActivity.class.getName())) {
            binding.tvAddress.setText(event.getContent());
        }
    }

    /**
     * Asks for coarse location, then requests a single fix with an address. The listener stops and
     * destroys the client on its first callback. A null location clears the text, which makes
     * submit ask the user to finish locating.
     */
    private void getLocation() {
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        AMapLocationClient locationClient = new AMapLocationClient(this);
                        AMapLocationClientOption option = new AMapLocationClientOption();
                        option.setNeedAddress(true);
                        option.setOnceLocationLatest(true);
                        locationClient.setLocationOption(option);
                        locationClient.setLocationListener(aMapLocation -> {
                            binding.tvAddress.setText(aMapLocation != null ? aMapLocation.getAddress() : "");
                            locationClient.stopLocation();
                            locationClient.onDestroy();
                        });
                        locationClient.startLocation();
                    } else {
                        // If permission is denied the placeholder is cleared, so the user must
                        // pick a place on the map before submitting.
                        binding.tvAddress.setText("");
                        showShortToast("请在应用管理中打开“位置”访问权限！");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended to the grid, and only when the picker returned RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            binding.nplPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            // The preview result replaces the whole list, which removes any photos that were
            // deselected in the preview.
            binding.nplPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onInitView.
        EventBus.getDefault().unregister(this);
    }
}
