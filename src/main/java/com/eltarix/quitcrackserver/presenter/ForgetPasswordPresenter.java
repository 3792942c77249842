/*
 * Handles three password flows: sending a verification code, recovering a password with that code,
 * and resetting it from the old one. Only resetPassword shows loading and hashes passwords with
 * MD5Util.encodeByMD5 before passing them to the model. findbackPassword passes its password as
 * given.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.ForgetPasswordContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.ForgetPasswordModel;
import com.eltarix.quitcrackserver.util.MD5Util;

import io.base.xmvp.presenters.XBasePresenter;

/**
 * 忘记密码
 */

public class ForgetPasswordPresenter extends XBasePresenter<ForgetPasswordContract.View, ForgetPasswordModel>
        implements ForgetPasswordContract.Presenter {

    @Override
    public void sendvCerifyCode(String phone) {
        model.sendvCerifyCode(phone, new MyCallBack() {
            // A sent code needs no view update; only a failure reaches setFail.
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFail(int result) {
                if (view == null) return;
                view.setFail(result);
            }
        });
    }

    @Override
    public void findbackPassword(String phone, String verifyCode, String password) {
        model.findbackPassword(phone, verifyCode, password, new MyCallBack() {
            @Override
            public void onSuccess(Object result) {
                if (view == null) return;
                view.setSuccess();
            }

            @Override
            public void onFail(int result) {
                if (view == null) return;
                view.setFail(result);
            }
        });
    }

    @Override
    public void resetPassword(String id, String phone, String password, String newPassword) {
        view.showLoading();
        // Both the old and the new password are hashed, so the model only sees digests on this
        // path.
        model.resetPassword(id, phone, MD5Util.encodeByMD5(password),
                MD5Util.encodeByMD5(newPassword), new MyCallBack() {
                    // These callbacks skip the view null check used above, so the view must still
                    // be attached.
                    @Override
                    public void onSuccess(Object result) {
                        view.setSuccess();
                        view.hideLoading();
                    }

                    @Override
                    public void onFail(int result) {
                        view.setFail(result);
                        view.hideLoading();
                    }
                });
    }
}
