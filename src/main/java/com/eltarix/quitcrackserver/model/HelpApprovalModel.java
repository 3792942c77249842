/*
 * Fetches help type data for the current user and uploads an approval record. Both calls post a
 * form body with the apiauthtoken field through the OkHttpUtil singleton and answer through
 * MyCallBack. The fetch passes the raw ResultInfo state value on undecoded, leaving parsing to the
 * caller. The upload reports success with null.
 */
package com.eltarix.quitcrackserver.model;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.HelpApprovalContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import okhttp3.FormBody;

/**
 *
 * 帮扶审批
 */

public class HelpApprovalModel implements HelpApprovalContract.Model {
    @Override
    public void getHelpType(final MyCallBack callBack) {
        // The id is read from the user object held by CoreApplication, so that user must be set
        // before this call. String.valueOf turns whatever getId returns into the form text.
        FormBody body = new FormBody.Builder()
                .add("id", String.valueOf(CoreApplication.getInstance().user.getId()))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_HELP_TYPE, body, new OkHttpUtil.OnReturnListener() {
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
     * The parameter string is sent as it is, so the caller must build it in the form the
     * UPLOAD_HELP_PLAN endpoint reads.
     */
    @Override
    public void approval(String parameter, final MyCallBack callBack) {
        FormBody body = new FormBody.Builder()
                .add("parameter", parameter)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.UPLOAD_HELP_PLAN, body, new OkHttpUtil.OnReturnListener() {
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
        });
    }


}
