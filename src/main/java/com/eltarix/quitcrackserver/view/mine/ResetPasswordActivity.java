/*
 * Changes the logged-in user's password. The submit handler checks, in order, that the old
 * password equals the one cached on the UserBean, that the new one has at least 6 characters, and
 * that both new entries match. The failing field's underline turns red and checking stops at the
 * first failure. When every check passes, the id, username, old password and new password go to
 * the ForgetPasswordPresenter, which answers through setSuccess or setFail. Success logs the user
 * out and opens the login screen.
 */
package com.eltarix.quitcrackserver.view.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.ForgetPasswordContract;
import com.eltarix.quitcrackserver.databinding.ActivityResetPasswordBinding;
import com.eltarix.quitcrackserver.presenter.ForgetPasswordPresenter;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.util.im.SharePreferenceManager;
import com.eltarix.quitcrackserver.view.login.LoginActivity;

import io.base.xmvp.utils.ActivityUtils;
import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

public class ResetPasswordActivity extends XBaseActivity<ForgetPasswordPresenter>
        implements ForgetPasswordContract.View {

    private ActivityResetPasswordBinding binding;


    @Override
    protected int getContentId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("修改密码");
    }

    @Override
    protected void onListener() {
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed input is compared as typed with the password cached on the UserBean;
                // no hashing happens on this screen.
                if (!(binding.ceOldPwd.getText().toString().trim()).equals(CoreApplication.getInstance().user.getPassword())) {
                    showShortToast("原密码错误");
                    binding.line1.setBackgroundColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.red));
                    return;
                }
                // Each passed check resets its underline to the normal colour, so a field marked
                // red on an earlier attempt clears once it is corrected.
                binding.line1.setBackgroundColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.line_color));
                String pwd1 = (binding.ceNewPwd.getText().toString().trim());
                String pwd2 = (binding.ceNewPwd2.getText().toString().trim());
                // Only lengths under 6 fail, so a password of exactly 6 characters is accepted.
                if (pwd1.length() < 6) {
                    showShortToast("密码长度必须大于6");
                    binding.line2.setBackgroundColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.red));
                    return;
                }
                binding.line2.setBackgroundColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.line_color));
                if (!pwd1.equals(pwd2)) {
                    showShortToast("两次输入的密码不同");
                    binding.line3.setBackgroundColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.red));
                    return;
                }
                binding.line3.setBackgroundColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.line_color));
                // The id is sent as a string, and the new password is read again from ceNewPwd,
                // which gives the same trimmed value as pwd1.
                presenter.resetPassword(String.valueOf(CoreApplication.getInstance().user.getId()),
                        CoreApplication.getInstance().user.getUsername(),
                        binding.ceOldPwd.getText().toString().trim(),
                        binding.ceNewPwd.getText().toString().trim());
            }
        });

    }

    @Override
    public void showLoading() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void setSuccess() {
        showShortToast(R.string.change_success);
        Logout();
    }

    @Override
    public void setFail(int msg) {
        ToastUtil.showShort(this,msg);
    }

    /**
     * 退出
     */
    @Override
    public void Logout() {
        // commit writes the cleared config preferences synchronously, before the cache and the
        // activity list are cleared.
        getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();
        CoreApplication.getInstance().mACache.clear();
        ActivityUtils.clearList();
        // Read before JMessageClient.logout so the user name and, when present, the avatar file
        // path can be stored through SharePreferenceManager. Both steps are skipped when no IM
        // user is logged in.
        final UserInfo userInfo = JMessageClient.getMyInfo();
        if (null != userInfo) {
            SharePreferenceManager.setCachedUsername(userInfo.getUserName());
        }
        if (null != userInfo && null != userInfo.getAvatarFile()) {
            SharePreferenceManager.setCachedAvatarPath(userInfo.getAvatarFile().getAbsolutePath());
        }
        JMessageClient.logout();
        // The login screen is started after the IM session ends.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }


}
