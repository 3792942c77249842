/*
 * Settings screen that shows the size of the folder at Constant.ROOT_PATH and the app version, and
 * reacts to taps on update, change password, clear cache and logout. Clearing and logout each open
 * a confirmation dialog, and only its positive button does the work. The update helper built in
 * onInitView serves the update tap and is resumed from onActivityResult, which answers request
 * code 3, the same code given to the helper's constructor.
 */
package com.eltarix.quitcrackserver.view.mine;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hw.level.util.ToastUtil;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.databinding.ActivitySettingBinding;
import com.eltarix.quitcrackserver.util.AppVersionUpdateUtil;
import com.eltarix.quitcrackserver.util.FileUtil;

import io.base.xmvp.view.base.BaseActivity;
import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.io.File;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    ActivitySettingBinding settingBinding;
    AppVersionUpdateUtil updateUtil;

    @Override
    protected int getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onListener() {

    }

    @Override
    protected void onInitView() {
        // The binding becomes the content view here, so it must exist before the text fields below
        // are filled.
        settingBinding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("设置");
        // Whatever getFolderSize returns is rounded to two decimals and given an "M" suffix, so
        // 3.456 shows as "3.46M".
        settingBinding.tvCacheSize.setText(String.format("%.2f", FileUtil.getFolderSize(new File(Constant.ROOT_PATH))) + "M");
        settingBinding.tvAppVersion.setText("当前版本号V" + CoreApplication.getInstance().AppVersion);
        // The 3 passed here is the request code that onActivityResult checks, so the two values
        // must change together.
        updateUtil = new AppVersionUpdateUtil(this, true, 3);
    }

    @Override
    public void onClick(View view) {
        // Views are told apart by id; any id not listed falls to default and does nothing.
        switch (view.getId()) {
            case R.id.update_app:
                updateUtil.updateAppVersion(ConstantUrl.UPDATE_URL, getSupportFragmentManager());
                break;
            case R.id.tv_change_pwd:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.clear:
                new MaterialDialog.Builder(this)
                        .title("提示：")
                        .content("确定要删除聊天中接收的文件、图片、视频和其它信息？")
                        .positiveText("确定").negativeText("取消")
                        .negativeColor(ContextCompat.getColor(this, R.color.deep_gray))
                        .positiveColor(ContextCompat.getColor(this, R.color.deep_gray))
                        .onPositive((dialog, which) -> {
                            // The in-memory cache is cleared first, then the label is set to
                            // "0.0M" without measuring again, and then the folder is deleted. The
                            // success toast appears whatever the deletion returns.
                            CoreApplication.getInstance().mACache.clear();
                            settingBinding.tvCacheSize.setText("0.0M");
                            //清除sdcard的聊天文件
                            FileUtil.delFolder(new File(Constant.ROOT_PATH));
                            ToastUtil.showShort(this, "清理成功");
                        })
                        .show();
                break;
            case R.id.exit:
                new MaterialDialog.Builder(this)
                        .title("提示：")
                        .content("确定要退出当前账号吗？")
                        .positiveText("确定").negativeText("取消")
                        .negativeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .positiveColor(ContextCompat.getColor(this, R.color.deep_gray))
                        .onPositive((dialog, which) -> Logout())
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 is handled; other results go no further than the super call.
        if (requestCode == 3) {
            // If the package manager reports that this app may now request installs, the helper
            // continues its pending update; otherwise a toast is shown.
            if (getPackageManager().canRequestPackageInstalls()) {
                updateUtil.requestPressmissionSuccess();
            } else {
                // The name is fully qualified because the imported ToastUtil from another package
                // would otherwise be used.
                com.eltarix.quitcrackserver.util.ToastUtil.showShort(this, "应用安装权限为开启");
            }
        }
    }
}
