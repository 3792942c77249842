/*
 * Logs a user in, loads the counts for that user and sends a login message to the server. login
 * posts the credentials with the password passed through MD5Util. On success it decodes the user,
 * writes it as JSON to the config preferences under user_cache and stores it in CoreApplication.
 * getAmount then reads the id and service center id from that stored user, so that user must be
 * set first. uploadLoginMessage does not depend on the others and reports nothing back.
 */
package com.eltarix.quitcrackserver.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.LoginContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.bean.CountBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.model.bean.UserBean;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.MD5Util;

import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import okhttp3.FormBody;

/**
 *================================================
 * 登录界面M层具体实现
 *================================================
 */
public class LoginModel implements LoginContract.Model {

    /**
     * Assigned on each login call and read later by that call's success callback, so it holds the
     * preferences from the most recent login.
     */
    private SharedPreferences sharedPreferences;

    @Override
    public void login(Context context, final String username, final String password, final MyCallBack callBack) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        FormBody formBody = new FormBody.Builder()
                .add("username", username)
                .add("password", MD5Util.encodeByMD5(password))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.LOGIN_URL, formBody, new OkHttpUtil.OnReturnListener() {

            @Override
            public void onSuccess(ResultInfo resultInfo) {
                // The decoded bean gets its username and password from the method arguments rather
                // than from the reply.
                UserBean userBean = JsonUtil.fromJson(resultInfo.getStateValue(), UserBean.class);
                userBean.setUsername(username);
                userBean.setPassword(password);
                Log.d("user", userBean.getUsername());
                // commit writes the cache synchronously, before the user is published and before
                // the callback runs.
                sharedPreferences.edit().putString("user_cache", JsonUtil.toJson(userBean)).commit();
                // Later requests such as getAmount and leave approval read the user id from this
                // field.
                CoreApplication.getInstance().user = userBean;
                callBack.onSuccess(userBean);
            }

            @Override
            public void onFail(String message) {
                callBack.onFail(R.string.login_failed);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }

        });
    }

    @Override
    public void getAmount(final MyCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(CoreApplication.getInstance().user.getId()))
                .add("servicecenterid", CoreApplication.getInstance().user.getServicecenterid())
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_AMOUNT_URL, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                CountBean countBean = JsonUtil.fromJson(resultInfo.getStateValue(), CountBean.class);
                // A null decode leaves the earlier counts in place, and the callback still reports
                // success with null data either way.
                if (countBean != null)
                CoreApplication.getInstance().countBean = countBean;
                callBack.onSuccess(null);
            }

            @Override
            public void onFail(String message) {
                // Failures while loading counts reuse the login_failed message.
                callBack.onFail(R.string.login_failed);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }

    @Override
    public void uploadLoginMessage(String message) {
        FormBody formBody = new FormBody.Builder().add("parameter", message)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        // Fire and forget: all three outcomes are ignored, so the caller learns nothing about
        // delivery.
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.UPLOAD_LOGIN_LOG, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {

            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void onError() {

            }
        });
    }
}
