/*
 * Fetches approval requests for leave and for place changes, and answers them. getApproval reads a
 * page of pending items from whichever URL the caller passes, while the two upload methods post a
 * decision together with an opinion. Leave approval fills in the approver from the user held in
 * CoreApplication, so that user must already be set, which login does. Two methods pick a form
 * field name by comparing the URL with a ConstantUrl value, so the same code serves two endpoints.
 */
package com.eltarix.quitcrackserver.model;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.LeaveApproveContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.util.List;

import okhttp3.FormBody;

/**
 * 休假，工作站变换审批
 */
public class LeaveApproveModel implements LeaveApproveContract.Model {

    /**
     * getUrl is compared with equals, so it must not be null. For example, passing
     * GET_APPROVAL_PLACE_CHANGE_NEED_RECEIVE sends the id under servicecenterid, while any other
     * URL sends it under id.
     */
    @Override
    public void getApproval(String id, int page, String getUrl, final MyCallBack callBack) {
        String idKey;
        if (getUrl.equals(ConstantUrl.GET_APPROVAL_PLACE_CHANGE_NEED_RECEIVE)) {
            idKey = "servicecenterid";
        } else {
            idKey = "id";
        }
        FormBody formBody = new FormBody.Builder()
                .add(idKey, id)
                .add("page", String.valueOf(page))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(getUrl, formBody,
                new OkHttpUtil.OnReturnListener() {
                    @Override
                    public void onSuccess(ResultInfo resultInfo) {
                        // Unlike the home visit list, a missing state value counts as success with
                        // null data, so callers must handle a null list.
                        if (resultInfo.getStateValue() == null)
                            callBack.onSuccess(null);
                        else {
                            // Decoded through a TypeToken so that the list elements come back as
                            // LeaveApproveBean objects.
                            List<LeaveApproveBean> approvals =
                                    JsonUtil.fromJson(resultInfo.getStateValue(),
                                            new TypeToken<List<LeaveApproveBean>>() {
                                            }.getType());
                            callBack.onSuccess(approvals);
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
    public void upLeaveApproval(int id, int isAgree, String approvalopinion, final MyCallBack callBack) {
        // approvalperson is read from CoreApplication's current user, so that user must be set
        // before this call; isAgree is sent as its decimal text.
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("approvalperson", String.valueOf(CoreApplication.getInstance().user.getId()))
                .add("isagree", String.valueOf(isAgree))
                .add("approvalopinion", approvalopinion)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.UP_APPROVAL_LEAVE, formBody,
                new OkHttpUtil.OnReturnListener() {
                    @Override
                    public void onSuccess(ResultInfo resultInfo) {
                        // Success hands back a string resource id as the data, not anything taken
                        // from the server reply.
                        callBack.onSuccess(R.string.up_data_success);
                    }

                    @Override
                    public void onFail(String message) {
                        callBack.onFail(R.string.up_data_fail);
                    }

                    @Override
                    public void onError() {
                        callBack.onFail(R.string.network_error);
                    }
                });
    }

    @Override
    public void upPlaceChangeApproval(int id, int isReceive, int personid, String opinion, String url, final MyCallBack callBack) {
        // Only UP_PLACE_CHANGE_NEED_RECEIVE sends the text under opinion; every other URL sends it
        // under workstationopinion, and the other fields stay the same.
        String opinionKey;
        if (url.equals(ConstantUrl.UP_PLACE_CHANGE_NEED_RECEIVE)) {
            opinionKey = "opinion";
        } else {
            opinionKey = "workstationopinion";
        }
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("isreceive", String.valueOf(isReceive))
                .add("personid", String.valueOf(personid))
                .add(opinionKey, opinion)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        // Posts to the URL it is given, so this one method serves both place change endpoints,
        // with results mapped the same way as for leave approval.
        OkHttpUtil.getInstance().postOkHttp(url, formBody,
                new OkHttpUtil.OnReturnListener() {
                    @Override
                    public void onSuccess(ResultInfo resultInfo) {
                        callBack.onSuccess(R.string.up_data_success);
                    }

                    @Override
                    public void onFail(String message) {
                        callBack.onFail(R.string.up_data_fail);
                    }

                    @Override
                    public void onError() {
                        callBack.onFail(R.string.network_error);
                    }
                });
    }
}
