/*
 * Shows one help log entry passed in as JSON, with its photos in a grid that opens a full-screen
 * preview when tapped. Image paths from the entry become full URLs in pictureList, which both the
 * grid and the preview read.
 */
package com.eltarix.quitcrackserver.view.main.help;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ActivityHelpLogDetailBinding;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpLogBean;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.io.File;
import java.util.ArrayList;

public class HelpLogDetailActivity extends BaseActivity {

    private ActivityHelpLogDetailBinding binding;

    private HelpLogBean bean;

    /**
     * Filled once in onInitView. The preview reads it with the tapped index, so its order must
     * match the grid.
     */
    private ArrayList<String> pictureList = new ArrayList<>();

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("日志详情");
        bean = JsonUtil.fromJson(getIntent().getStringExtra("send_message"), HelpLogBean.class);
        // If parsing yields null, the screen shows a toast and closes instead of binding.
        if (bean != null) {
            if (bean.getHelpurl() != null && bean.getHelpurl().size() > 0) {
                for (String url : bean.getHelpurl()) {
                    // Each stored path is prefixed with the server base URL, so a path p becomes
                    // ConstantUrl.URL + p.
                    pictureList.add(ConstantUrl.URL + url);
                }
                binding.nplPhotos.setData(pictureList);
            } else {
                // With no photos the grid is hidden.
                binding.nplPhotos.setVisibility(View.GONE);
            }
            binding.setBean(bean);
        } else {
            showShortToast("无法显示详细信息");
            finish();
        }
    }

    @Override
    protected void onListener() {
        // The preview gets the picture directory, the full URL list and the tapped index, so it
        // opens on the photo the user tapped.
        binding.nplPhotos.setDelegate((layout, view, position, model, models) ->
                startActivity(BGAPhotoPreviewActivity.newIntent(this, new File(CoreApplication.PICTURE_DIR),
                        pictureList, binding.nplPhotos.getCurrentClickItemPosition())));
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_help_log_detail;
    }

}
