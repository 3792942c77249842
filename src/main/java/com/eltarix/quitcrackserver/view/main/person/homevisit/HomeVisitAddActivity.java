/*
 * Builds a home-visit record from a text note, an address, up to three photos and up to four audio
 * recordings, then either uploads it through the presenter or stores it in the application's local
 * cache list. Intent flags choose the mode: flag 1 reopens a cached record from JSON for editing
 * and saves it back at its index, while any other value starts a new record and fetches the
 * current address through AMap location. Recordings arrive as EventBus events from
 * RecordAddActivity, and picked addresses from MapPickerActivity. Each successful save or upload
 * posts a HomeVisitFreshEvent so the list screen reloads, then finishes.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.HomeVisitContract;
import com.eltarix.quitcrackserver.databinding.ActivityHomeVisitAddBinding;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.presenter.HomeVisitPresenter;
import com.eltarix.quitcrackserver.util.DateUtils;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.IM.map.MapPickerActivity;
import com.eltarix.quitcrackserver.view.main.person.homevisit.adapter.HomeVisitAddAdapter;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitBean;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitFreshEvent;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitRecordBean;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitRecordBeanCache;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.UploadHomeVisitBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeVisitAddActivity extends XBaseActivity<HomeVisitPresenter> implements HomeVisitContract.View{

    /**
     * Generated from the layout by data binding; all view access after onInitView goes through it.
     */
    ActivityHomeVisitAddBinding binding;
    private HomeVisitAddAdapter adapter;
    // 拍照回传码
    private int REQUEST_CODE_CHOOSE_PHOTO = 1;
    // 预览照片回传码
    private int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private RxPermissions rxPermissions = null;
    private String name;
    private String managepersonid;
    /**
     * Index of the record in the cached "home_visit" list when editing; -1 for a new record, which
     * cache() appends instead of replacing.
     */
    private int dataPosition = -1;



    @Override
    protected int getContentId() {
        return R.layout.activity_home_visit_add;
    }

    @Override
    protected void onInitView() {
        // Inflates through data binding so the binding fields refer to the displayed views; this
        // must run before any binding access below.
        binding = DataBindingUtil.setContentView(this, getContentId());
        EventBus.getDefault().register(this);
        setActivityTitle("新增家访");

        rxPermissions = new RxPermissions(this);
        // The photo grid holds three items, with add, delete and drag-to-reorder enabled.
        binding.nplPhotos.setMaxItemCount(3);
        binding.nplPhotos.setPlusEnable(true);
        binding.nplPhotos.setEditable(true);
        binding.nplPhotos.setSortable(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeVisitAddAdapter(true);
        binding.recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(binding.recyclerView);
        View footerView = LinearLayout.inflate(this, R.layout.view_footer_add, null);
        // The footer with the add button follows the recordings as the list's last row.
        adapter.addFooterView(footerView);
        footerView.findViewById(R.id.image_add).setOnClickListener(v ->{
            // The record-audio permission is only requested while fewer than four recordings are
            // listed; with four, the click just shows the limit toast.
            if(adapter.getData().size()<4){
                rxPermissions
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (granted) {
                                startActivity(new Intent(this, RecordAddActivity.class));
                            } else {
                                showShortToast("请开启录音权限");
                                // A denied permission is also reported to the exception log
                                // through OkHttpUtil.
                                OkHttpUtil.getInstance().uploadExceptionLog(1, Constant.EXCEPTION_PERMISSION, "", "录音权限被禁止", "");
                            }
                        });

            }else{
                showShortToast("最多只能添加4个家访录音！");
            }
        });
        // Flag value 1 marks edit mode; onListener repeats the same check to pick the modify
        // button, so both must agree.
        if (getIntent().getFlags() == 1) {
            // In edit mode send_message holds the cached record as JSON and send_ID an int index,
            // unlike new mode, where both are strings for the name and person id.
            HomeVisitRecordBeanCache bean = JsonUtil.fromJson(getIntent().getStringExtra("send_message"), HomeVisitRecordBeanCache.class);
            name= bean.getPersonname();
            managepersonid = bean.getManagepersonid();
            binding.tvContent.setText(bean.getHomevisitscontent());
            binding.tvAddress.setText(bean.getHomevisitsaddress());
            dataPosition = getIntent().getIntExtra("send_ID ",-1);
            binding.nplPhotos.setData((ArrayList<String>) bean.getImageFiles());
            // Recordings whose files cannot be found or prepared come back null from getBean and
            // are left out of the list.
            for(String path : bean.getRecordFiles()){
                if(getBean(path)!=null){
                    adapter.getData().add(getBean(path));
                }
            }
            adapter.notifyDataSetChanged();
        }else{
            // New mode: HomeVisitActivity passes the person's name and its id as strings.
            name= getIntent().getStringExtra("send_message");
            managepersonid = getIntent().getStringExtra("send_ID ");
            // The hint shows while the location request runs; getLocation then fills the text or
            // replaces the hint.
            binding.tvAddress.setHint("定位中...");
            getLocation();
        }
        binding.tvName.setText(name);

    }

    @Override
    public void onBackPressed() {
        // Back goes through the same discard confirmation as the title-bar back button.
        close();
    }

    @Subscribe
    public void mainThread(HomeVisitFreshEvent event) {
        // There are two event sources: MapPickerActivity supplies a picked address string, and
        // RecordAddActivity supplies a recording as JSON to append to the list.
        if (event.getFromActivity().equals(MapPickerActivity.class.getName())) {
            binding.tvAddress.setText(event.getContent());
        }
        if (event.getFromActivity().equals(RecordAddActivity.class.getName())) {
            HomeVisitRecordBean bean = JsonUtil.fromJson(event.getContent(), HomeVisitRecordBean.class);
            adapter.getData().add(bean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onListener() {
        TextView title = findViewById(R.id.title);
        title.setText("家访录音");
        findViewById(R.id.left_image).setOnClickListener(v -> close());
        // Both buttons require a non-empty address and content; edit mode saves straight to the
        // cache, while new mode asks whether to upload or save locally.
        if (getIntent().getFlags() == 1) {
            setRightText("修改", v -> {
                if(binding.tvAddress.getText().toString().equals("")){
                    showShortToast("请完成定位");
                    return;
                }
                if(binding.tvContent.getText().toString().equals("")){
                    showShortToast("请填写家访内容");
                    return;
                }
                cache();
            });
        } else {
            setRightText("完成", v -> {
                if(binding.tvAddress.getText().toString().equals("")){
                    showShortToast("请完成定位");
                    return;
                }
                if(binding.tvContent.getText().toString().equals("")){
                    showShortToast("请填写家访内容");
                    return;
                }
                new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("需要上传本次家访记录吗？")
                        .negativeText("保存本地")
                        .positiveText("上传")
                        .onPositive((dialog, which) -> {
                            upload();
                        })
                        .onNegative((dialog, which) -> {
                            cache();
                        })
                        .show();
            });
        }

        binding.tvAddress.setOnClickListener(v -> {
            rxPermissions
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(granted -> {
                        if (granted) {
                            Intent intent = new Intent(this, MapPickerActivity.class);
                            intent.addFlags(1);
                            startActivity(intent);
                        } else {
                            showShortToast("请在应用管理中打开“位置”访问权限！");
                            OkHttpUtil.getInstance().uploadExceptionLog(1, Constant.EXCEPTION_PERMISSION, "", "位置权限被禁止", "");
                        }
                    });

        });
        binding.nplPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                // The picker's limit is the remaining capacity: with a maximum of
                                // three and one photo already chosen, at most two more can be
                                // picked.
                                startActivityForResult(BGAPhotoPickerActivity.newIntent(HomeVisitAddActivity.this, new File(Constant.DCIM), binding.nplPhotos.getMaxItemCount() - binding.nplPhotos.getItemCount(), null, false), REQUEST_CODE_CHOOSE_PHOTO);
                            } else {
                                showShortToast("请开启相机权限");
                                OkHttpUtil.getInstance().uploadExceptionLog(1, Constant.EXCEPTION_PERMISSION, "", "相机权限被禁止", "");
                            }
                        });

            }
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Preview opens at the tapped position, with the current list passed as both the
                // full and the selected set.
                startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(HomeVisitAddActivity.this, binding.nplPhotos.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                binding.nplPhotos.removeItem(position);
            }
        });
    }

    private void cache() {
        // Only the recordings' file paths are stored; getBean rebuilds duration and size from
        // these files when the record is reopened.
        List<String> path = new ArrayList<>();
        for(int i = 0 ;i<adapter.getData().size();i++){
            path.add(adapter.getData().get(i).getPath());
        }
        // The record keeps the current user's id and the save time; photo paths come straight from
        // the grid.
        HomeVisitRecordBeanCache bean = new HomeVisitRecordBeanCache(managepersonid, binding.tvContent.getText().toString(), binding.tvAddress.getText().toString(),
                String.valueOf(CoreApplication.getInstance().user.getId()), DateUtils.FULL_DATA2.format(new Date()), name, binding.nplPhotos.getData(), path);
        // All cached records share one list under the key "home_visit"; it is read, changed and
        // written back whole.
        List<HomeVisitRecordBeanCache> beans = (List<HomeVisitRecordBeanCache>)CoreApplication.getInstance().mACache.getAsObject("home_visit");
        if(beans==null){
            beans = new ArrayList<>();
            beans.add(bean);
        }else {
            // Edit mode replaces the record in place, keeping list order: editing index 2 of five
            // entries removes it and reinserts the new bean at 2. dataPosition must still be a
            // valid index of the stored list, or remove throws.
            if(dataPosition!=-1){
                beans.remove(dataPosition);
                beans.add(dataPosition,bean);
            }else{
                beans.add(bean);
                // The confirmation toast appears only when appending to an existing list, not on
                // the first save or on an edit.
                showShortToast("保存成功，可在未上传家访中查看");
            }
        }
        // The cache is written before the refresh event is posted and before the screen closes.
        CoreApplication.getInstance().mACache.put("home_visit", (Serializable) beans);
        // HomeVisitActivity reloads page 1 on this event; the empty content string is not read
        // there.
        EventBus.getDefault().post(new HomeVisitFreshEvent(HomeVisitAddActivity.class.getName(),""));
        finish();
    }

    private void upload() {
        List<String> path = new ArrayList<>();
        for(int i = 0 ;i<adapter.getData().size();i++){
            path.add(adapter.getData().get(i).getPath());
        }
        // The upload sends the text fields, then the photo and recording paths separately, with
        // this activity as the view that receives onSuccess or onFail.
        presenter.uploadHomeVisitRecords(new UploadHomeVisitBean(managepersonid, binding.tvContent.getText().toString(), binding.tvAddress.getText().toString(),
                String.valueOf(CoreApplication.getInstance().user.getId()), DateUtils.FULL_DATA2.format(new Date())),binding.nplPhotos.getData() ,path,this);
    }

    /**
     * Only the positive button acts; cancel just closes the dialog and keeps the form.
     */
    private void close() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("放弃保存本次家访纪录吗？")
                .positiveText("放弃")
                .negativeText("取消")
                .onPositive((dialog, which) -> {
                    finish();
                })
                .show();
    }

    /**
     * Returns a recording bean for a saved path, or null if the file is missing or cannot be
     * prepared. A path that no longer exists is looked up by its file name under Constant.AUDIO_RECORD.
     */
    private HomeVisitRecordBean getBean(String path) {
        String reallyName = path.substring(path.lastIndexOf("/") + 1);
        String fileName = new File(path).exists() ? path : Constant.AUDIO_RECORD + reallyName;
        File file = new File(fileName);
        if (file.exists()) {
            try {
                // A throwaway MediaPlayer is prepared only to read the duration in milliseconds,
                // then released.
                MediaPlayer player = new MediaPlayer();
                player.reset();
                player.setDataSource(fileName);
                player.prepare();
                int duration = player.getDuration();
                player.release();
                String fileSize = "";
                // Integer division happens before widening: 2,500,000 bytes gives 2500, which is
                // at least 1000, so "2.5M"; 345,678 bytes gives 345, so "345.0K".
                double size = file.length()/1000;
                if(size >= 1000){
                    fileSize = size/1000+"M";
                }else{
                    fileSize = size + "K";
                }
                // The duration is reduced to whole seconds before timeChange: 65,400 ms becomes
                // 65.
                return new HomeVisitRecordBean(DateUtils.timeChange(duration / 1000), null, fileSize, fileName);
            } catch (IOException ex) {
                // An IOException from setDataSource or prepare falls through to the null return.
                ex.printStackTrace();
            }
        }
        return null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker result is appended to the existing photos, while the preview result replaces
        // the grid's list with what the preview returns.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            binding.nplPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            binding.nplPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void getLocation() {
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // A new client is created for each request; the listener stops and
                        // destroys it after its first callback, so only one result is taken.
                        AMapLocationClient locationClient = new AMapLocationClient(this);
                        AMapLocationClientOption option = new AMapLocationClientOption();
                        option.setNeedAddress(true);
                        option.setOnceLocationLatest(true);
                        locationClient.setLocationOption(option);
                        locationClient.setLocationListener(new AMapLocationListener() {
                            @Override
                            public void onLocationChanged(AMapLocation aMapLocation) {
                                // A null location shows the failure text as the address field's hint.
                                if (aMapLocation != null) {
                                    binding.tvAddress.setText(aMapLocation.getAddress());
                                } else {
                                    showShortToast("定位失败，请尝试手动定位！");
                                    binding.tvAddress.setHint("定位失败，请尝试手动定位！");
                                }
                                locationClient.stopLocation();
                                locationClient.onDestroy();
                            }
                        });
                        locationClient.startLocation();
                    } else {
                        showShortToast("请在应用管理中打开“位置”访问权限！");
                        // Unlike a failed fix, a denied permission leaves a hint that names the
                        // permission as the cause.
                        binding.tvAddress.setHint("定位失败，用户禁止了位置权限！");
                        OkHttpUtil.getInstance().uploadExceptionLog(1, Constant.EXCEPTION_PERMISSION, "", "位置权限被禁止", "");
                    }
                });
    }

    /**
     * Both loading hooks are empty, so no progress dialog appears during an upload.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(List<HomeVisitBean> beans) {
        // After a successful upload the list screen is told to reload and this screen closes; the
        // local cache is not touched.
        showShortToast("上传成功");
        EventBus.getDefault().post(new HomeVisitFreshEvent(HomeVisitAddActivity.class.getName(),""));
        finish();
    }

    @Override
    public void onFail(int msgId) {
        // On failure the form stays open with its data, so the record can be uploaded again or
        // saved locally.
        showShortToast("上传家访记录失败");

    }
}
