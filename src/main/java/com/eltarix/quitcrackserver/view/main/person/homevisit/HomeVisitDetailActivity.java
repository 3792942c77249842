/*
 * Shows one home visit passed in as JSON: its person, content and address as text, its photos in a
 * grid that opens a full-screen preview, and its audio recordings in a list. Each recording URL is
 * first matched by file name against the local audio folder. A local copy yields an entry with
 * duration and size; otherwise a placeholder holding the remote URL is listed. downFile fetches a
 * recording into that same folder and, on success, swaps the entry at the given position for one
 * read from the downloaded file. getBean is the shared step that turns a file on disk into a list
 * entry.
 */
package com.eltarix.quitcrackserver.view.main.person.homevisit;

import android.media.MediaPlayer;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ActivityHomeVisitDetailBinding;
import com.eltarix.quitcrackserver.util.DateUtils;
import com.eltarix.quitcrackserver.util.DialogCreator;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.L;
import com.eltarix.quitcrackserver.view.main.person.homevisit.adapter.HomeVisitAddAdapter;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitBean;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitRecordBean;
import com.tamic.novate.Novate;
import com.tamic.novate.download.DownLoadCallBack;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * @describe 家访详情
 */
public class HomeVisitDetailActivity extends BaseActivity {
    private ActivityHomeVisitDetailBinding binding;
    private HomeVisitAddAdapter adapter;
    private MaterialDialog dialog;
    /**
     * Full photo URLs (server prefix plus relative path), shared by the photo grid and the preview
     * intent so the tapped index points into the same list.
     */
    private ArrayList<String> imageData = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_home_visit_detail;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("家访详情");
        // The whole record arrives as a JSON string under "send_message"; if it can't be parsed,
        // nothing is filled in and no adapter is set.
        HomeVisitBean bean = JsonUtil.fromJson(getIntent().getStringExtra("send_message"), HomeVisitBean.class);
        if (null != bean) {
            binding.tvName.setText(bean.getManagepersonname());
            binding.tvContent.setText(bean.getHomevisitscontent());
            binding.tvAddress.setText(bean.getHomevisitsaddress());
            adapter = new HomeVisitAddAdapter(false);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setNestedScrollingEnabled(false);
            if (null != bean.getHomevisitspicurl() && bean.getHomevisitspicurl().size() > 0) {
                for (int i = 0; i < bean.getHomevisitspicurl().size(); i++) {
                    // Stored photo paths are relative, so the server base URL is prepended before
                    // display.
                    imageData.add(ConstantUrl.URL + bean.getHomevisitspicurl().get(i));
                }
                binding.nplPhotos.setData(imageData);
            } else {
                // With no photos, both the section label and the grid are hidden.
                binding.tvPic.setVisibility(View.GONE);
                binding.nplPhotos.setVisibility(View.GONE);
            }
            if (null != bean.getHomerecordurl() && bean.getHomerecordurl().size() > 0) {
                for (int i = 0; i < bean.getHomerecordurl().size(); i++) {
                    // A null here means no readable local copy exists, so a placeholder with no
                    // duration or size and the full remote URL is added instead.
                    HomeVisitRecordBean record = getBean(bean.getHomerecordurl().get(i), bean.getHomevisitstime());
                    if (null == record) {
                        adapter.getData().add(new HomeVisitRecordBean(null, bean.getHomevisitstime(), null, ConstantUrl.URL + bean.getHomerecordurl().get(i)));
                    } else {
                        adapter.getData().add(record);
                    }
                }
            } else {
                binding.tvRecord.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onListener() {
        binding.nplPhotos.setDelegate((ninePhotoLayout, view, position, model, models) -> {
            // Opens the preview on the shared URL list, starting at the item last tapped in the
            // grid.
            startActivity(BGAPhotoPreviewActivity.newIntent(this, new File(CoreApplication.PICTURE_DIR), imageData, binding.nplPhotos.getCurrentClickItemPosition()));
        });
    }

    /**
     * 下载录音
     */
    public void downFile(String url, int position, String createTime) {
        // A new client is built on each call, with 20-second connect and write timeouts, and the
        // relative url is resolved against the server base.
        Novate novate = new Novate.Builder(this)
                .connectTimeout(20)
                .writeTimeout(20)
                .baseUrl(ConstantUrl.URL + "/")
                .build();
        // The file is saved in the local audio folder under its last path segment, the same name
        // getBean looks up, so a later visit to this screen finds the local copy.
        novate.download("", url, Constant.AUDIO_RECORD, url.substring(url.lastIndexOf("/") + 1), new DownLoadCallBack() {
            @Override
            public void onStart(String tag) {
                super.onStart(tag);
                // The progress dialog is scaled 0 to 100 to match the percent progress reported
                // below.
                dialog = DialogCreator.showProgress("文件下载中...", 100, HomeVisitDetailActivity.this);
            }

            @Override
            public void onProgress(String tag, int progress, long fileSizeDownloaded, long fileSize) {
                super.onProgress(tag, progress, fileSizeDownloaded, fileSize);
                dialog.setProgress(progress);
            }

            @Override
            public void onError(com.tamic.novate.Throwable e) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                showShortToast("下载出错" + e.getMessage());
            }

            @Override
            public void onSucess(String tag, String fileMineType, String fileName, long fileSize) {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
                L.e(fileMineType + fileName);
                showShortToast("下载完成");
                // Reads the saved file back for duration and size; if that fails, the entry at
                // position is left as it was.
                HomeVisitRecordBean record = getBean(fileMineType + fileName, createTime);
                if (null != record)
                    adapter.replace(record, position);
            }
        });
    }

    private HomeVisitRecordBean getBean(String url, String time) {
        // Only the last path segment is used, so a remote URL and a local path with the same file
        // name resolve to the same local file.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        String filePath = Constant.AUDIO_RECORD + fileName;
        File file = new File(filePath);
        if (file.exists()) {
            String size;
            long fileSize = file.length();
            // The byte count is divided in long arithmetic, so the value is whole kilobytes:
            // 500,000 bytes gives 488.0K, and 3,145,728 bytes gives 3072, then 3.0M.
            double length = fileSize / 1024;
            if (length >= 1024) {
                length = length / 1024;
                size = length + "M";
            } else {
                size = length + "K";
            }
            // The player is prepared only to read the duration in milliseconds, which is turned
            // into seconds for display; it is released on both the success and IOException paths.
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.reset();
                //设置数据源
                mediaPlayer.setDataSource(filePath);
                //准备播放音频
                mediaPlayer.prepare();
                //获取文件时长
                int duration = mediaPlayer.getDuration();
                //回收资源
                mediaPlayer.release();
                return new HomeVisitRecordBean(DateUtils.timeChange(duration / 1000), time, size, filePath);
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
            }
        }
        // Null when the file is absent or can't be prepared, which onInitView treats as no local
        // copy.
        return null;
    }
}
