/*
 * Lists people waiting to be signed and signs one of them, each by posting a form through
 * OkHttpUtil and reporting back via MyCallBack. getSignedPerson filters by service center and
 * name, then decodes the reply into PersonManageBean objects, passing null through when the server
 * sends no value. signed ignores the reply body and reports a fixed success message id. Failures
 * of either call become string resource ids, and transport errors map to the network-error
 * message.
 */
package com.eltarix.quitcrackserver.model;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.ToBeSignedContract;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.ConstantUrl;

import java.util.List;

import okhttp3.FormBody;

public class ToBeSignedModel implements ToBeSignedContract.Model {
    @Override
    public void getSignedPerson(int id, int page, String servicecenterid, String personName, final MyCallBack callBack) {
        // The person name travels in the parameter field and the service-center id is sent as
        // given; id and page are sent as decimal text, e.g. page 1 becomes "1".
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("page", String.valueOf(page))
                .add("servicecenterid", servicecenterid)
                .add("parameter", personName)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_WAIT_TO_SIGNED_PERSONS, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo result) {
                // A null state value is forwarded as null, so the callback must tell it apart from
                // an empty list.
                if (result.getStateValue() == null) {
                    callBack.onSuccess(null);
                } else {
                    // The TypeToken subclass keeps the List of PersonManageBean type so the parser
                    // builds typed elements.
                    List<PersonManageBean> personManageBeans = JsonUtil.fromJson(result.getStateValue(), new TypeToken<List<PersonManageBean>>() {
                    }.getType());
                    callBack.onSuccess(personManageBeans);
                }
            }

            @Override
            public void onFail(String message) {
                callBack.onFail(R.string.get_message_fail);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }

    @Override
    public void signed(int id, String managepersonid, final MyCallBack callBack) {
        // id is sent as decimal text and managepersonid as given, together with the token.
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("managepersonid", managepersonid)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.UP_WAIT_TO_SIGNED_PERSONS, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo result) {
                // On success the callback gets a string resource id rather than data, so the
                // caller shows a message instead of reading a result.
                callBack.onSuccess(R.string.signed_data_success);
            }

            @Override
            public void onFail(String message) {
                // A server failure reports the signed-fail message, while a transport error below
                // reports the network-error message.
                callBack.onFail(R.string.signed_fail);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }
}
