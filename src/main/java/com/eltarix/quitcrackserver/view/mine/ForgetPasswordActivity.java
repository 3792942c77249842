/*
 * Lets a user reset a forgotten password by phone. A click on the request button checks the
 * number, asks the presenter to send a verification code and then locks that button for a
 * 60-second countdown. A click on submit checks the code and the password length, then passes the
 * phone number, the code and an MD5 hash of the new password to the presenter. SMS SDK callbacks
 * reach an EventHandler registered in onInitView, which repackages each one as a Message for the
 * handler field, so toasts and logging happen there. The presenter answers through setSuccess,
 * which closes the screen, or through setFail.
 */
package com.eltarix.quitcrackserver.view.mine;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.ForgetPasswordContract;
import com.eltarix.quitcrackserver.databinding.ActivityForgetPasswordBinding;
import com.eltarix.quitcrackserver.presenter.ForgetPasswordPresenter;
import com.eltarix.quitcrackserver.util.L;
import com.eltarix.quitcrackserver.util.MD5Util;
import com.eltarix.quitcrackserver.util.PhoneNumberCheckUtil;
import com.mob.MobSDK;

import io.base.xmvp.view.base.XBaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends XBaseActivity<ForgetPasswordPresenter> implements
        ForgetPasswordContract.View, View.OnClickListener {

    private ActivityForgetPasswordBinding binding;
    private String phoneNumber;
    private CountDownTimer timer;
    /**
     * Kept as a field so the instance registered in onInitView is the same one unregistered in
     * onDestroy.
     */
    private EventHandler eventHandler;
    /**
     * Turns SMS callback messages into feedback. The what field holds the SMS event code, or 0
     * when afterEvent received a Throwable.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            int event = msg.what;
            switch (event) {
                // verification code sent
                case SMSSDK.EVENT_GET_VERIFICATION_CODE:
                    L.e("验证码发送成功");
                    break;
                // verification code submitted
                case SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE:
                    showShortToast("验证码后台验证成功");
                    break;
                // Error path built by afterEvent: obj is the throwable's message, parsed as JSON
                // so that its detail field can be toasted. If parsing fails, only the stack trace
                // is printed and no toast appears.
                case 0:
                    try {
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        showShortToast(jsonObject.optString("detail"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onInitView() {
        binding = DataBindingUtil.setContentView(this, getContentId());
        setActivityTitle("密码找回");

        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Neither branch touches views here; both hand the outcome to handler. A Throwable
                // is reduced to its message under what 0, and any other payload keeps its event,
                // result and data.
                if (data instanceof Throwable) {
                    Throwable throwable = (Throwable) data;
                    String msg = throwable.getMessage();
                    android.os.Message s = new android.os.Message();
                    s.what = 0;
                    s.obj = msg;
                    handler.sendMessage(s);
                } else {

                    android.os.Message msg = new android.os.Message();
                    msg.what = event;
                    msg.arg1 = result;
                    msg.obj = data;
                    handler.sendMessage(msg);
                }

            }
        };
        SMSSDK.registerEventHandler(eventHandler); //注册短信回调
    }

    @Override
    protected void onListener() {


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setSuccess() {
        showShortToast(R.string.change_success);
        finish();
    }

    @Override
    public void setFail(int msg) {
        showShortToast(msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.request_verification_code:
                // A code is requested only when the number passes PhoneNumberCheckUtil. The
                // countdown starts right after the presenter call, without waiting for the
                // outcome.
                if (!PhoneNumberCheckUtil.isMobilePhone(binding.phoneNumberInput.getText().toString())) {
                    showShortToast("手机号码不正确！");
                } else {
                    presenter.sendvCerifyCode(binding.phoneNumberInput.getText().toString());
                    startRefreshBtnText();
                }
                break;
            case R.id.submit1:

                // The number comes from the same field used for the code request, so editing it
                // after requesting a code submits the edited number.
                phoneNumber = binding.phoneNumberInput.getText().toString().trim();
                if ("".equals(binding.verificationCodeInput.getText().toString().trim())) {
                    showShortToast("请填写验证码");
                } else if (binding.newPasswordInput.getText().toString().trim().length() < 6) {
                    showShortToast(R.string.password_input_not_correct);
                } else {
                    presenter.findbackPassword(phoneNumber, binding.verificationCodeInput.getText().toString().trim(),
                            MD5Util.encodeByMD5(binding.newPasswordInput.getText().toString().trim()));
                }
                break;

        }
    }

    private void startRefreshBtnText() {
        // Runs for 60000 ms with a tick every 1000 ms. Each tick shows the whole seconds left
        // (59500 ms / 1000 shows 59) and keeps the button unclickable. onFinish makes it clickable
        // again, with the normal background and a resend label.
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.requestVerificationCode.setText(millisUntilFinished / 1000 + "秒");
                binding.requestVerificationCode.setClickable(false);
                binding.requestVerificationCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.d_unclickable_btn_bg));
            }

            @Override
            public void onFinish() {
                binding.requestVerificationCode.setClickable(true);
                binding.requestVerificationCode.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.shape_forget_pwd_bg));
                binding.requestVerificationCode.setText("重新发送");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null until a code has been requested. Cancelling stops onTick from writing
        // into the destroyed layout, and unregistering stops SMS callbacks into this activity.
        if (timer != null) {
            timer.cancel();
        }
        SMSSDK.unregisterEventHandler(eventHandler);
    }

}
