/*
 * Shows one urine test: the person's name, the test's photos in a clickable grid and its list of
 * test results. onInitView reads the test id from "send_ID " and the name from "send_message",
 * sets up the result list and posts the id to ConstantUrl.GET_URINE_DETAIL. On success the
 * response's stateValue is parsed into a UrineTestDetailBean that feeds the photo grid, the result
 * adapter and the data-bound layout. Tapping a photo opens a full-screen preview over the same
 * urlList.
 */
package com.eltarix.quitcrackserver.view.main.person.recovery;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ActivityUrineTestDetailBinding;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.person.recovery.adapter.UrineTestDetailAdapter;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.UrineTestDetailBean;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 个人管理——尿检详情
 *
 */
public class UrineTestDetailActivity extends BaseActivity{


    private ActivityUrineTestDetailBinding binding;
    private String id,name;
    private UrineTestDetailAdapter adapter;
    /**
     * Absolute photo URLs, each relative path prefixed with ConstantUrl.URL; the grid and the
     * preview opened in onListener share this list.
     */
    private ArrayList<String> urlList = new ArrayList<>();


    @Override
    protected int getContentId() {
        return R.layout.activity_urine_test_detail;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("尿检详情");
        id = getIntent().getStringExtra("send_ID ");
        name = getIntent().getStringExtra("send_message");
        adapter = new UrineTestDetailAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);
        getMessage();
    }

    @Override
    protected void onListener() {
        // Opens the preview at the tapped index over every photo URL, with
        // CoreApplication.PICTURE_DIR as the directory argument.
        binding.nplPhotos.setDelegate((photoLayout, photoView, position, model, models) -> startActivity(
                BGAPhotoPreviewActivity.newIntent(this, new File(CoreApplication.PICTURE_DIR), urlList, binding.nplPhotos.getCurrentClickItemPosition())));
    }



    private void getMessage() {
        FormBody body = new FormBody.Builder()
                .add("id", id)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_URINE_DETAIL, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                // Each callback hides the progress dialog first, whatever the outcome.
                hideProgressDialog();
                // stateType 0 marks success; any other value only shows the fetch-failed toast,
                // and the scroll view is made visible only in this branch.
                if (resultInfo.getStateType() == 0){
                    UrineTestDetailBean bean = JsonUtil.fromJson(resultInfo.getStateValue(),UrineTestDetailBean.class);
                    // Photos are optional: without a urineurl list the grid gets no data.
                    if (bean.getUrineurl()!=null){
                        for (String image : bean.getUrineurl()){
                            urlList.add(ConstantUrl.URL+image);
                        }
                        binding.nplPhotos.setData(urlList);
                    }

                    binding.nestscrollview.setVisibility(View.VISIBLE);
                    binding.name.setText("姓名："+name);
                    // With a null or empty result list setNewData is not called.
                    if (bean.getUrinetestresults() !=null&&bean.getUrinetestresults().size()>0){
                        // the first result is added twice: once for the header row, then the full list
                        List mList = new ArrayList<>();
                        mList.add(bean.getUrinetestresults().get(0));
                        mList.addAll(bean.getUrinetestresults());
                        adapter.setNewData(mList);
                    }
                    // Binding the bean lets the layout's expressions fill the remaining detail
                    // fields.
                    binding.setBean(bean);
                }else {
                    showShortToast(R.string.get_message_fail);
                }
            }

            @Override
            public void onFail(String error) {
                hideProgressDialog();
                showShortToast(R.string.get_message_fail);
            }

            @Override
            public void onError() {
                hideProgressDialog();
                showShortToast(R.string.network_error);
            }
        });
    }
}
