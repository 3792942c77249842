/*
 * Login screen: checks the phone number and password locally, then passes them to LoginPresenter,
 * which reports back through the LoginContract.View callbacks. A successful login clears the app
 * cache and asks the presenter for the amount. getAmountFinish opens MainActivity and closes this
 * screen, while loginFail hides the dialog and shows the given message.
 */
package com.eltarix.quitcrackserver.view.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.LoginContract;
import com.eltarix.quitcrackserver.databinding.ActivityLoginBinding;
import com.eltarix.quitcrackserver.presenter.LoginPresenter;
import com.eltarix.quitcrackserver.util.ToastUtil;
import com.eltarix.quitcrackserver.view.mine.ForgetPasswordActivity;

import io.base.xmvp.view.base.CoreApplication;
import io.base.xmvp.view.base.XBaseActivity;

public class LoginActivity extends XBaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {
    private ActivityLoginBinding binding;
    private String phoneNumber;
    private String password;


    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        // The title line is the app name followed by V and the version held by CoreApplication.
        binding.tvAppName.setText(getResources().getText(R.string.app_name)+ "V" + CoreApplication.getInstance().AppVersion);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                login();
                break;
            case R.id.forget_password:
                startActivity(new Intent(this,ForgetPasswordActivity.class));
                break;
            case R.id.tv_privacy:
                Uri uri = Uri.parse("http://www.privacy-site.example/PrivacyStatement.jsp");
                // The privacy page opens in whatever app handles ACTION_VIEW for the address.
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                break;
        }
    }

    public void login() {
        // Input is trimmed first, so a whitespace-only entry counts as empty. The password must
        // then have at least six characters, and the checks stop at the first failure with its
        // toast.
        phoneNumber = binding.userName.getText().toString().trim();
        // 判断帐号是否为空
        if (phoneNumber == null || "".equals(phoneNumber)) {
            ToastUtil.showShort(this, R.string.user_name_null);
            return;
        }
        password = binding.password.getText().toString().trim();
        if (password == null || "".equals(password)) {
            ToastUtil.showShort(this, R.string.password_hint);
            return;
        }
        if (password.length() < 6) {
            ToastUtil.showShort(this, R.string.password_input_not_correct);
            return;
        }
        presenter.login(this, phoneNumber, password);
    }

    @Override
    protected void onListener() {

    }

    @Override
    public void showLoading() {
        showProgressDialog("登录中");
    }

    @Override
    public void loginSuccess() {
        // The progress dialog from showLoading stays up here, and getAmountFinish is where it is
        // hidden.
        CoreApplication.getInstance().mACache.clear();
        presenter.getAmount();
    }

    @Override
    public void loginFail(int StringResID) {
        hideProgressDialog();
        ToastUtil.showShort(this, StringResID);
    }

    @Override
    public void getAmountFinish() {
        hideProgressDialog();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    protected int getContentId() {
        return R.layout.activity_login;
    }
}
