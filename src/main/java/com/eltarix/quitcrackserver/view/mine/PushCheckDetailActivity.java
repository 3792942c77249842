/*
 * Displays one spot check pushed to the device by binding to the layout the SpotChecksBean stored
 * under send_message in the launching intent's extras.
 */
package com.eltarix.quitcrackserver.view.mine;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ActivityPushCheckDetailBinding;
import com.eltarix.quitcrackserver.model.bean.SpotChecksBean;

import io.base.xmvp.view.base.BaseActivity;

public class PushCheckDetailActivity extends BaseActivity {
    private ActivityPushCheckDetailBinding binding;

    @Override
    protected int getContentId() {
        return R.layout.activity_push_check_detail;
    }

    @Override
    protected void onInitView() {

        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("抽查详情");
        //获取推送消息
        Bundle bundle = getIntent().getExtras();
        // Whoever starts this screen must put a Serializable SpotChecksBean under send_message;
        // getExtras returns null for an intent without extras.
        SpotChecksBean spotChecksBean = (SpotChecksBean) bundle.getSerializable("send_message");
        binding.setBean(spotChecksBean);
    }

    @Override
    protected void onListener() {

    }
}
