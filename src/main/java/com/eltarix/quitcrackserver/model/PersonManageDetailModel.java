/*
 * Loads the details of one managed person and sends a check push to that person. getPersonDetail
 * decodes the state value into a single PersonManageDetailBean. sendPush posts to the same
 * SEND_PUSH_MESSAGE endpoint that MessageWarningModel uses, but always with Constant.PUSH_CHECK as
 * the push type.
 */
package com.eltarix.quitcrackserver.model;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.PersonManageDetailContract;
import com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;

import okhttp3.FormBody;

/**
 * 戒毒人员详情
 */
public class PersonManageDetailModel implements PersonManageDetailContract.Model {

    /**
     * Only the person id and the token are sent; the reply is one object rather than a list, so it
     * is decoded by class instead of through a TypeToken.
     */
    @Override
    public void getPersonDetail(int managepersonid, final MyCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("managepersonid", String.valueOf(managepersonid))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_MANAGE_PERSON_DETAIL_URL, formBody,
                new OkHttpUtil.OnReturnListener() {
                    @Override
                    public void onSuccess(ResultInfo resultInfo) {
                        // No state value means success with null, so the caller must handle a
                        // missing person.
                        if (resultInfo.getStateValue() == null)
                            callBack.onSuccess(null);
                        else {
                            PersonManageDetailBean person = JsonUtil.fromJson(resultInfo.getStateValue(),
                                    PersonManageDetailBean.class);
                            callBack.onSuccess(person);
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

    /**
     * Uses the same form fields as MessageWarningModel.sendPush, except that pushtype is fixed and
     * callers cannot choose another type here.
     */
    @Override
    public void sendPush(int personid, String msg_content, String alias, final MyCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("alias", alias)
                .add("msg_content", msg_content)
                .add("pushtype", Constant.PUSH_CHECK)
                .add("personid", String.valueOf(personid))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.SEND_PUSH_MESSAGE, formBody,
                new OkHttpUtil.OnReturnListener() {
                    @Override
                    public void onSuccess(ResultInfo resultInfo) {
                        // Success carries no data.
                        callBack.onSuccess(null);
                    }

                    @Override
                    public void onFail(String message) {
                        // Both failures report 0 rather than a string resource id, so onFail and
                        // onError look identical to the caller.
                        callBack.onFail(0);
                    }

                    @Override
                    public void onError() {
                        callBack.onFail(0);
                    }
                });
    }
}
