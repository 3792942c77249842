/*
 * Fetches one page of managed persons, filtered by the service center id and parameter text the
 * caller passes. It decodes the reply into PersonManageBean objects for the callback.
 */
package com.eltarix.quitcrackserver.model;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.PersonManageContract;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.ConstantUrl;

import java.util.List;

import okhttp3.FormBody;

/**
 * 人员管理
 */
public class PersonManageModel implements PersonManageContract.Model {

    /**
     * All four values go as form text: id and page as decimal strings and servicecenterid and
     * parameter as given, so id 5 and page 2 are sent as "5" and "2".
     */
    @Override
    public void getManagePersons(int id, int page, String servicecenterid, String parameter, final MyCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("page", String.valueOf(page))
                .add("servicecenterid", servicecenterid)
                .add("parameter", parameter)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_MANAGE_PERSON_URL, formBody,
                new OkHttpUtil.OnReturnListener() {
                    @Override
                    public void onSuccess(ResultInfo resultInfo) {
                        // A missing state value is success with null rather than an empty list, so
                        // the caller must check for null before reading.
                        if (resultInfo.getStateValue() == null)
                            callBack.onSuccess(null);
                        else {
                            // The TypeToken keeps PersonManageBean as the element type of the
                            // decoded list.
                            List<PersonManageBean> persons = JsonUtil.fromJson(resultInfo.getStateValue(),
                                    new TypeToken<List<PersonManageBean>>() {
                                    }.getType());
                            callBack.onSuccess(persons);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // As in the other list loaders, onFail maps to get_message_fail and
                        // onError maps to network_error.
                        callBack.onFail(R.string.get_message_fail);
                    }

                    @Override
                    public void onError() {
                        callBack.onFail(R.string.network_error);
                    }
                });
    }
}
