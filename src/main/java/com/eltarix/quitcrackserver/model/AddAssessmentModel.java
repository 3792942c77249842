/*
 * Uploads an assessment, passed in as one already-built parameter string, by form POST to the
 * periodic assessment endpoint, and relays the outcome to the caller's MyCallBack. On success the
 * whole ResultInfo passes through unchanged. A server failure and a network error are each reduced
 * to a string resource id, so the server's message text never reaches the caller.
 */
package com.eltarix.quitcrackserver.model;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.AddAssessmentContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;

import io.base.xmvp.view.base.ConstantUrl;

import okhttp3.FormBody;

/**
 *
 * 添加评估
 */

public class AddAssessmentModel implements AddAssessmentContract.Model {
    @Override
    public void addAssessment(String parameter, MyCallBack callBack) {
        FormBody body = new FormBody.Builder()
                .add("parameter", parameter)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.UP_PERIODIC_ASSESSMENT, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                callBack.onSuccess(resultInfo);
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(R.string.up_data_fail);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }
}
