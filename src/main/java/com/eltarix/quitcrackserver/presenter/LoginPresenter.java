/*
 * Signs a staff member in in two steps: first to the app backend through the model, then to the
 * JMessage IM service with an account built from a name prefix and the backend user id. login sets
 * the shared URL and prefix settings for one backend. If that backend rejects the credentials, or
 * accepts a user whose city id is 219, login_GanZhou switches the settings and repeats the backend
 * step. Each attempt fills an UploadLoginLog with timings and device and network details; a failed
 * attempt in login_GanZhou or a failed IM sign-in is uploaded at once, while a full success is
 * held in loginMsg until getAmount uploads it.
 */
package com.eltarix.quitcrackserver.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.LoginContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.database.UserEntry;
import com.eltarix.quitcrackserver.model.LoginModel;
import com.eltarix.quitcrackserver.model.bean.UploadLoginLog;
import com.eltarix.quitcrackserver.util.BitmapUtil;
import com.eltarix.quitcrackserver.util.DateUtils;
import com.eltarix.quitcrackserver.util.DeviceUtil;
import com.eltarix.quitcrackserver.util.FileUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.MD5Util;
import com.eltarix.quitcrackserver.util.NetUtil;
import com.eltarix.quitcrackserver.util.im.SharePreferenceManager;

import io.base.xmvp.presenters.XBasePresenter;
import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.io.File;

public class LoginPresenter extends XBasePresenter<LoginContract.View,LoginModel> implements LoginContract.Presenter {
    /**
     * JSON of the log from the last successful IM sign-in; it stays null until one succeeds, and
     * getAmount uploads it whenever it is set.
     */
    private String loginMsg = null;

    @Override
    public void login(final Context context, final String username, final String passWord) {
        // Static settings shared with login_GanZhou, which overwrites all three with its own
        // values; JG_NAME becomes the prefix of the IM account name built in the callback.
        CoreApplication.IS_TEST_URL = 0;
        Constant.JG_NAME = "626sc";
        ConstantUrl.url();

        view.showLoading();
        // startTime marks the start of the backend request, so loginTime is the backend round
        // trip: a start at 1000 ms and success at 1350 ms gives 350.
        final long startTime = System.currentTimeMillis();
        model.login(context, username, passWord, new MyCallBack() {
            @Override
            public void onSuccess(Object data) {
                final long loginTime = System.currentTimeMillis() - startTime;
                final long JGTime = System.currentTimeMillis();
                // A user with city id 219 is not finished here: the backend login is repeated
                // through login_GanZhou, which writes its own log, does the IM sign-in and tells
                // the view, so this branch reports nothing itself.
                if (CoreApplication.getInstance().user.getCityid() == 219) {
                    login_GanZhou(context, username, passWord);
                } else {

                    final UploadLoginLog log = new UploadLoginLog();
                    // 上传登录日志
                    log.setStaffid(String.valueOf(CoreApplication.getInstance().user.getId()));
                    log.setAppname(context.getString(R.string.app_name));
                    log.setAppedition("V" + CoreApplication.getInstance().AppVersion);
                    log.setDevicename(DeviceUtil.getDeviceBrand() + " | " + DeviceUtil.getSystemModel() + " | Android" + DeviceUtil.getSystemVersion());
                    // The log records the account as typed, because the parameter is read here
                    // before the local username below shadows it.
                    log.setLoginaccount(username);
                    log.setLogintime(DateUtils.FULL_DATA2.format(startTime));
                    log.setLoginlong(loginTime);
                    log.setLoginresult("登录成功");
                    // The view is told of success as soon as the backend accepts, before the IM
                    // result is known; an IM failure later calls loginFail as well.
                    view.loginSuccess();
                    log.setJglogintime(DateUtils.FULL_DATA2.format(JGTime));
                    log.setNetworkstate(NetUtil.getNetworkState2(context));


                    // The IM account is JG_NAME followed by the backend user id (prefix "626sc"
                    // and id 42 give "626sc42"), and the IM password is the MD5 digest of the
                    // typed password, not the typed text.
                    final String username = Constant.JG_NAME + CoreApplication.getInstance().user.getId();
                    final String password = MD5Util.encodeByMD5(passWord);
                    JMessageClient.login(username, password, new BasicCallback() {
                        @Override
                        public void gotResult(int status, String desc) {
                            // Time from the IM request to its callback; status 0 means success,
                            // otherwise the log stores the description the SDK returned.
                            log.setJgloginlong(System.currentTimeMillis() - JGTime);
                            log.setJgloginresult(status == 0 ? "登录成功" : desc);
                            if (status == 0) {
                                // Held rather than uploaded here, so that getAmount sends it once
                                // its own request finishes.
                                loginMsg = JsonUtil.toJson(log);

                                // The cached IM credentials are the derived account name and
                                // digest, not what the user typed.
                                SharePreferenceManager.setCachedUsername(username);
                                SharePreferenceManager.setCachedPsw(password);

                                UserInfo myinfo = JMessageClient.getMyInfo();
                                // A null avatar file clears any earlier cached path instead of
                                // leaving it in place.
                                File avatarFile = JMessageClient.getMyInfo().getAvatarFile();
                                if (avatarFile != null)
                                    SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                                else
                                    SharePreferenceManager.setCachedAvatarPath(null);
                                String userName = myinfo.getUserName();
                                String appKey = myinfo.getAppKey();

                                upDateUserMessage(myinfo);//已经获取到了个人信息
                                // A local UserEntry is saved only once for each pair of user name
                                // and app key.
                                if (UserEntry.getUser(userName, appKey) == null)
                                    new UserEntry(userName, appKey).save();
                            } else {
                                // On IM failure the log is uploaded at once and loginMsg keeps
                                // whatever value it had before.
                                model.uploadLoginMessage(JsonUtil.toJson(log));
                                view.loginFail(R.string.login_failed);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(int code) {
                // Any backend failure here falls back to login_GanZhou with the same credentials,
                // so only that second attempt's failure reaches the view.
                login_GanZhou(context, username, passWord);
            }
        });
    }

    /**
     * Second backend attempt, with IS_TEST_URL 1 and prefix "626gz". Its success path matches the
     * non-219 branch of login, and it is the only place where a backend failure is logged and
     * shown. It does not call showLoading; it relies on login having done so.
     */
    public void login_GanZhou(final Context context, final String username, final String passWord) {
        CoreApplication.IS_TEST_URL = 1;
        ConstantUrl.url();
        Constant.JG_NAME = "626gz";

        final long startTime = System.currentTimeMillis();
        model.login(context, username, passWord, new MyCallBack() {
            @Override
            public void onSuccess(Object data) {
                final long loginTime = System.currentTimeMillis() - startTime;
                final long JGTime = System.currentTimeMillis();
                final UploadLoginLog log = new UploadLoginLog();
                // 上传登录日志
                log.setStaffid(String.valueOf(CoreApplication.getInstance().user.getId()));
                log.setAppname(context.getString(R.string.app_name));
                log.setAppedition("V" + CoreApplication.getInstance().AppVersion);
                log.setDevicename(DeviceUtil.getDeviceBrand() + " | " + DeviceUtil.getSystemModel() + " | Android" + DeviceUtil.getSystemVersion());
                log.setLoginaccount(username);
                log.setLogintime(DateUtils.FULL_DATA2.format(startTime));
                log.setLoginlong(loginTime);
                log.setLoginresult("登录成功");
                view.loginSuccess();
                log.setJglogintime(DateUtils.FULL_DATA2.format(JGTime));

                log.setNetworkstate(NetUtil.getNetworkState2(context));
                final String username = Constant.JG_NAME + CoreApplication.getInstance().user.getId();
                final String password = MD5Util.encodeByMD5(passWord);
                JMessageClient.login(username, password, new BasicCallback() {
                    @Override
                    public void gotResult(int status, String desc) {
                        log.setJgloginlong(System.currentTimeMillis() - JGTime);
                        log.setJgloginresult(status == 0 ? "登录成功" : desc);
                        if (status == 0) {
                            loginMsg = JsonUtil.toJson(log);
                            SharePreferenceManager.setCachedUsername(username);
                            SharePreferenceManager.setCachedPsw(password);
                            UserInfo myinfo = JMessageClient.getMyInfo();
                            File avatarFile = JMessageClient.getMyInfo().getAvatarFile();
                            if (avatarFile != null)
                                SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                            else
                                SharePreferenceManager.setCachedAvatarPath(null);
                            String userName = myinfo.getUserName();
                            String appKey = myinfo.getAppKey();

                            upDateUserMessage(myinfo);//已经获取到了个人信息
                            if (UserEntry.getUser(userName, appKey) == null)
                                new UserEntry(userName, appKey).save();
                        } else {
                            model.uploadLoginMessage(JsonUtil.toJson(log));
                            view.loginFail(R.string.login_failed);
                        }
                    }
                });
            }

            @Override
            public void onFail(int code) {
                // No IM sign-in was tried, so the log carries empty IM fields and an IM time of
                // zero.
                final long loginTime = System.currentTimeMillis() - startTime;
                view.loginFail(R.string.login_failed);
                // 登录失败的错误日志
                UploadLoginLog log = new UploadLoginLog();
                log.setAppname(context.getString(R.string.app_name));
                log.setAppedition(CoreApplication.getInstance().AppVersion);
                log.setDevicename(DeviceUtil.getDeviceBrand() + " | " + DeviceUtil.getSystemModel() + " | Adnroid" + DeviceUtil.getSystemVersion());
                log.setLoginaccount(username);
                log.setLogintime(DateUtils.FULL_DATA2.format(startTime));
                log.setLoginlong(loginTime);
                log.setLoginresult("登录失败");
                log.setNetworkstate(NetUtil.getNetworkState2(context));
                log.setJgloginlong(0L);
                log.setJglogintime("");
                log.setJgloginresult("");
                model.uploadLoginMessage(JsonUtil.toJson(log));
            }
        });
    }

    /**
     * Copies backend profile data into the IM profile; every update has an empty callback, so a
     * failed update goes unnoticed.
     */
    private void upDateUserMessage(UserInfo info) {
        // 更新服务网点
        info.setAddress(CoreApplication.getInstance().user.getServicecentername());
        // The address field is always overwritten with the service centre name of the backend
        // user.
        JMessageClient.updateMyInfo(UserInfo.Field.address, info, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {

            }
        });
        // 更新昵称
        if (TextUtils.isEmpty(JMessageClient.getMyInfo().getNickname())) {
            // The nickname is filled in only when the IM profile has none, so an existing nickname
            // is kept.
            info.setNickname(CoreApplication.getInstance().user.getIdname());
            JMessageClient.updateMyInfo(UserInfo.Field.nickname, info, new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {

                }
            });
        }
        // The avatar is replaced only when the IM profile already has an avatar file and the
        // backend user has a non-empty photo.
        if (JMessageClient.getMyInfo().getAvatarFile() != null) {
            final String photo = CoreApplication.getInstance().user.getPhoto();
            if (photo != null && !TextUtils.isEmpty(photo)) {
                // The Base64 photo is decoded to a bitmap and written to a cache file; that file
                // is deleted only after the upload reports status 0.
                final String file = BitmapUtil.saveCacheImage(BitmapUtil.base64StringToBitmap(photo));
                JMessageClient.updateUserAvatar(new File(file), new BasicCallback() {
                    @Override
                    public void gotResult(int status, String desc) {
                        if (status == 0) {
                            FileUtil.delFile(file);
                        }
                    }
                });
            }
        }

    }


    @Override
    public void getAmount() {
        model.getAmount(new MyCallBack() {
            @Override
            public void onSuccess(Object data) {
                view.getAmountFinish();
                if (loginMsg != null) {
                    model.uploadLoginMessage(loginMsg);
                }
            }

            @Override
            public void onFail(int code) {
                view.getAmountFinish();
                if (loginMsg != null) {
                    model.uploadLoginMessage(loginMsg);
                }
            }
        });
    }
}
