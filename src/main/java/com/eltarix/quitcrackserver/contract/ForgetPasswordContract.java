/*
 * Declares the View, Model and Presenter roles for password recovery and change: sending a
 * verification code, setting a new password with that code, and resetting a password from the
 * current one. The View has only the setSuccess and setFail pair, so every outcome is reported
 * through it.
 */
package com.eltarix.quitcrackserver.contract;

import io.base.xmvp.contracts.XContract;

public interface ForgetPasswordContract {
    interface View extends XContract.View {

        void setSuccess();

        void setFail(int errorCode);

        void showLoading();

        void hideLoading();
    }


    interface Model extends XContract.Model {

        void findbackPassword(String phone, String code, String password,MyCallBack callBack);

        void sendvCerifyCode(String phone, MyCallBack callBack);

        void resetPassword(String id, String phone, String password, String newpassword,MyCallBack callBack);

    }

    interface Presenter extends XContract.Presenter {

        void findbackPassword(String phone, String verifyCode, String password);

        void sendvCerifyCode(String phone);

        void resetPassword(String id, String phone, String password, String newPassword);

    }
}
