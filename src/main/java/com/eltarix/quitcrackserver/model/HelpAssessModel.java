/*
 * Reads the assessment record of a help plan by id and uploads assessment data. Both calls post a
 * form body with the apiauthtoken field through the OkHttpUtil singleton. On success each passes
 * the raw ResultInfo state value, undecoded, to MyCallBack, so the caller does any parsing.
 */
package com.eltarix.quitcrackserver.model;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.HelpAssessContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;

import io.base.xmvp.view.base.ConstantUrl;

import okhttp3.FormBody;

/**
 *
 * 项目定期和长期评估
 */

public class HelpAssessModel implements HelpAssessContract.Model {
    @Override
    public void getAssess(String planId, final MyCallBack callBack) {
        FormBody body = new FormBody.Builder()
                .add("id", planId)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_HELP_ASSESS, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                callBack.onSuccess(resultInfo.getStateValue());
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(R.string.get_message_fail);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }

    /**
     * The caller picks the endpoint, so this one method serves any URL that takes a single
     * parameter field. Apart from the URL, it differs from getAssess only in its failure message,
     * up_data_fail.
     */
    @Override
    public void add(String parameter, String url, final MyCallBack callBack) {
        FormBody body = new FormBody.Builder()
                .add("parameter", parameter)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(url, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                callBack.onSuccess(resultInfo.getStateValue());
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
