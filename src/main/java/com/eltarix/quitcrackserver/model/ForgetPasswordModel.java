/*
 * Sends three password requests: one asks for a verification code for a phone number, one sets a
 * new password with that code, and one changes the password given the old one. Each builds a form
 * body with the apiauthtoken field, posts it through the OkHttpUtil singleton and reports back
 * through MyCallBack. Server failure and network error both become string resource ids. Only the
 * code-based reset passes server data on; the other two report success with null.
 */
package com.eltarix.quitcrackserver.model;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.ForgetPasswordContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;

import io.base.xmvp.view.base.ConstantUrl;

import okhttp3.FormBody;

/**
 *   忘记密码
 */

public class ForgetPasswordModel implements ForgetPasswordContract.Model {
    /**
     * Success carries no data, so a caller learns only that the request succeeded, not any detail
     * about the code.
     */
    @Override
    public void sendvCerifyCode(String phone, final MyCallBack callBack) {
        FormBody body = new FormBody.Builder()
                .add("phonenumber", phone)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.SEND_VERIFY_CODE, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                callBack.onSuccess(null);
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(R.string.send_code_fail);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }

    /**
     * The code obtained through sendvCerifyCode is sent as verifycode along with the phone number
     * and the new password. On success the ResultInfo state value is passed on as the result.
     */
    @Override
    public void findbackPassword(String phone, String code, String password, final MyCallBack callBack) {
        FormBody body = new FormBody.Builder()
                .add("phonenumber", phone)
                .add("verifycode", code)
                .add("newpassword",password)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.FIND_BACK_PASSWORD, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                callBack.onSuccess(resultInfo.getStateValue());
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(R.string.change_pwd_error);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }

    /**
     * Besides the phone, which goes in the username field, this needs the account id and the old
     * password. A failure reuses the same change_pwd_error message as the code-based reset.
     */
    @Override
    public void resetPassword(String id, String phone, String password, String newpassword, final MyCallBack callBack) {
        FormBody body = new FormBody.Builder()
                .add("id", id)
                .add("username", phone)
                .add("oldpassword",password)
                .add("newpassword",newpassword)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.RESET_PASSWORD, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                callBack.onSuccess(null);
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(R.string.change_pwd_error);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }
}
