/*
 * Splash screen that gets storage permission, prepares the cache folders and the shared disk
 * cache, then either replays a saved login or sends the user to LoginActivity. Control runs from
 * onInitView to the storage grant, then setCache, then login. A cached user is handed to the
 * presenter, and the View callbacks below lead to MainActivity once getAmountFinish arrives, or
 * back to LoginActivity on loginFail. Refusing storage sends an exception report and closes the
 * screen, while the phone-state request only fills the application-wide DeviceId.
 */
package com.eltarix.quitcrackserver.view.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.LoginContract;
import com.eltarix.quitcrackserver.model.bean.UserBean;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.presenter.LoginPresenter;
import com.eltarix.quitcrackserver.util.ACache;
import com.eltarix.quitcrackserver.util.DeviceUtil;
import com.eltarix.quitcrackserver.util.FileUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.L;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.my.pickerimage.utils.StorageUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

import java.io.File;

public class WelcomeActivity extends XBaseActivity<LoginPresenter> implements LoginContract.View {

    private SharedPreferences sharedPreferences;

    @Override
    protected void onInitView() {

        // Both requests share one RxPermissions helper, and each subscriber gets a single boolean
        // that is true only when every permission in that request was granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                setCache();
            } else {
                L.e("读写权限是必要的,请开启读写权限！");
                ToastUtil.showShort(this, "读写权限是必要的,请开启读写权限！");
                // Reports the refusal before finishing, so without storage access neither setCache
                // nor login ever runs.
                OkHttpUtil.getInstance().uploadExceptionLog(1, Constant.EXCEPTION_PERMISSION, "", "sd卡读写权限被禁止", "");
                finish();
            }
        });

        rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(aBoolean -> {
            if (aBoolean) {
                // If phone-state access is refused, DeviceId is left as it was; this request does
                // not hold up navigation.
                CoreApplication.getInstance().DeviceId = DeviceUtil.getIMEI(this);
            }
        });
    }

    /**
     * Reads the user JSON saved under "user_cache" in the Constant.CONFIG preferences. If it is
     * present, the stored username and password are replayed through the presenter; if not,
     * LoginActivity opens and this screen finishes so Back does not return here.
     */
    private void login(){
        sharedPreferences = getSharedPreferences(Constant.CONFIG, Context.MODE_PRIVATE);
        String userCache = sharedPreferences.getString("user_cache", null);
        if (userCache != null) {
            UserBean userBean = JsonUtil.fromJson(userCache, UserBean.class);
            presenter.login(this, userBean.getUsername(), userBean.getPassword());
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Creates the cache and audio folders and points StorageUtil at Constant.ROOT_PATH before
     * building the cache, then calls login, so login only runs after these exist.
     */
    private void setCache(){
        FileUtil.createDir(Constant.CACHE_PATH);
        FileUtil.createDir(Constant.AUDIO_RECORD);
        StorageUtil.init(Constant.ROOT_PATH);
        // The cache is built once per process; the null check keeps a second launch of this screen
        // from replacing the instance that other screens already hold.
        if (CoreApplication.getInstance().mACache == null) {
            File file = new File(Constant.CACHE_PATH);
            // 200 * 1000 * 1000 evaluates to 200,000,000, which fits in an int; the third argument
            // is Integer.MAX_VALUE.
            int maxSize = 200 * 1000 * 1000;
            CoreApplication.getInstance().mACache = ACache.get(file, maxSize, Integer.MAX_VALUE);
        }
        login();
    }


    @Override
    protected void onListener() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void loginSuccess() {
        //获取消息数量
        presenter.getAmount();
    }

    @Override
    public void loginFail(int message) {
        ToastUtil.showShort(this, message);
        // If the saved credentials fail, the user falls back to the manual login screen.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void getAmountFinish() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_welcome;
    }

}
