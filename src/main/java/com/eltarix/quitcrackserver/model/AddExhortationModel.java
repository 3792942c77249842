/*
 * Loads the reason, rule, witness and person lists that an exhortation record draws on, and
 * uploads the finished record. Each call posts a form body carrying the apiauthtoken field through
 * the OkHttpUtil singleton and answers asynchronously through MyCallBack. The list loads decode
 * the ResultInfo state value as JSON into SimpleBean or TypeBean lists, and pass a null state
 * value on as a null result, so callers must handle null as well as an empty list. Failures become
 * string resource ids, with network errors kept apart from server refusals.
 */
package com.eltarix.quitcrackserver.model;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.AddExhortationContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.model.bean.SimpleBean;
import com.eltarix.quitcrackserver.model.bean.TypeBean;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.L;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 *
 * 进行规劝
 */

public class AddExhortationModel implements AddExhortationContract.Model {
    @Override
    public void getReasons(final MyCallBack callBack) {
        FormBody body = new FormBody.Builder()
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        getMessage(ConstantUrl.GET_EXHORTATION_REASON, body, callBack);
    }

    @Override
    public void getRules(MyCallBack callBack) {
        FormBody body = new FormBody.Builder()
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        getMessage(ConstantUrl.GET_RULE_REASON, body, callBack);
    }

    /**
     * The service center id is not a parameter here but is read from the user object held by
     * CoreApplication, so that user must be set before this runs.
     */
    @Override
    public void getWitness(String managePersonId, MyCallBack callBack) {
        FormBody body = new FormBody.Builder()
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .add("managepersonid", managePersonId)
                .add("servicecenterid", CoreApplication.getInstance().user.getServicecenterid())
                .build();
        getMessage(ConstantUrl.GET_WITNESS_PERSON, body, callBack);

    }

    /**
     * This sends the same request to the same GET_TEST_PERSON endpoint as
     * GetTypeModel.getTestPerson, but the id arrives as a String, and String.valueOf turns a null
     * id into the text "null".
     */
    @Override
    public void getExhortationPersonSuccess(String serviceCenterId, final MyCallBack callBack) {
        FormBody body = new FormBody.Builder()
                .add("servicecenterid", String.valueOf(serviceCenterId))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_TEST_PERSON, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                if (resultInfo.getStateValue()==null){
                    callBack.onSuccess(null);
                }else {
                    // The anonymous TypeToken subclass keeps the generic List<TypeBean> type at
                    // runtime, so Gson builds TypeBean elements instead of generic maps.
                    List<TypeBean> list = JsonUtil.fromJson(resultInfo.getStateValue(), new TypeToken<List<TypeBean>>() {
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
    public void addExhortation(String parameter, final MyCallBack callBack) {
        L.json(parameter);
        FormBody body = new FormBody.Builder()
                .add("parameter", parameter)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        // Unlike the list loads, success hands the whole ResultInfo to the callback, and a server
        // failure maps to up_data_fail instead of get_message_fail.
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.UP_EXHORTATION_MESSAGE, body, new OkHttpUtil.OnReturnListener() {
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

    /**
     * Shared by the reason, rule and witness loads, which differ only in URL and form fields. All
     * three decode into SimpleBean lists and report failures with the same two messages.
     */
    private void getMessage(String url, RequestBody body, final MyCallBack callBack) {
        OkHttpUtil.getInstance().postOkHttp(url, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                if (resultInfo.getStateValue()==null){
                    callBack.onSuccess(null);
                }else {
                    List<SimpleBean> list = JsonUtil.fromJson(resultInfo.getStateValue(), new TypeToken<List<SimpleBean>>() {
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

}
