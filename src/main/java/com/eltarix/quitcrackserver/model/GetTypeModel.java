/*
 * Loads the drug type list and the test person list for a service center, and uploads a urine test
 * result together with its image files. The two loads post a form body with the apiauthtoken field
 * and decode the ResultInfo state value into a List of TypeBean, handing null onward when there is
 * no state value. The upload instead goes through uploadFileOkHttp, with one map of text fields
 * and one map of file lists, plus a ProgressListener. Its success carries no data to the callback.
 */
package com.eltarix.quitcrackserver.model;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.GetTypeContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.model.bean.TypeBean;
import com.eltarix.quitcrackserver.net.CreateCustomRequestBody;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.L;

import io.base.xmvp.view.base.ConstantUrl;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

/**
 *
 * 选择类型
 */

public class GetTypeModel implements GetTypeContract.Model {
    /**
     * Failure here maps to get_drug_message_fail, unlike the test person load, which uses the
     * generic get_message_fail.
     */
    @Override
    public void getDrugType(final MyCallBack callBack) {
        FormBody body = new FormBody.Builder()
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_DRUG_TYPE, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                if (resultInfo.getStateValue() == null) {
                    callBack.onSuccess(null);
                } else {
                    List<TypeBean> list = JsonUtil.fromJson(resultInfo.getStateValue(), new TypeToken< List<TypeBean>>() {
                    }.getType());
                    callBack.onSuccess(list);
                }

            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(R.string.get_drug_message_fail);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }

    @Override
    public void getTestPerson(int servicecenterId, final MyCallBack callBack) {
        // The int id becomes form text through String.valueOf, so 12 is sent as the field
        // servicecenterid=12.
        FormBody body = new FormBody.Builder()
                .add("servicecenterid", String.valueOf(servicecenterId))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_TEST_PERSON, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                if (resultInfo.getStateValue() == null) {
                    callBack.onSuccess(null);
                } else {
                    List<TypeBean> list = JsonUtil.fromJson(resultInfo.getStateValue(), new TypeToken< List<TypeBean>>() {
                    }.getType());
                    callBack.onSuccess(list);
                }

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

    @Override
    public void addUrineTestResult(String parameter, List<File> imgFiles, final MyCallBack callBack,
                                   CreateCustomRequestBody.ProgressListener listener) {
        L.json(parameter);
        // Text fields and files travel in separate maps. All images share the single field name
        // imageFiles, stored as one list entry.
        HashMap<String, String> params =new HashMap<>();
        params.put("parameter",parameter);
        params.put("apiauthtoken", "YOUR_API_AUTH_TOKEN");
        HashMap<String, List<File>> files=new HashMap<>();
        files.put("imageFiles",imgFiles);
        // The progress listener goes straight to uploadFileOkHttp as its last argument; this model
        // neither reads nor wraps it.
        OkHttpUtil.getInstance().uploadFileOkHttp(ConstantUrl.UP_URINE_TEST_RESULT,
                params,
                files, new OkHttpUtil.OnReturnListener() {
                    @Override
                    public void onSuccess(ResultInfo resultInfo) {
                        callBack.onSuccess(null);
                    }

                    @Override
                    public void onFail(String msg) {
                        callBack.onFail(R.string.up_data_fail);
                    }

                    @Override
                    public void onError() {
                        callBack.onFail(R.string.network_error);
                    }
                },listener);

    }
}
