package com.eltarix.quitcrackserver.contract;

import io.base.xmvp.contracts.XContract;

/**
 * Covers recovering a password with a code and resetting it from psw to newPsw.
 */
public interface ForgetPasswordContract {
    interface View extends XContract.View {

        void setSuccess();

        void setFail(int errorCode);

        void showLoading();

        void hideLoading();
    }


    interface Model extends XContract.Model {

        void findbackPassword(String account, String psw, String code,MyCallBack callBack);

        void sendvCerifyCode(String account, MyCallBack callBack);

        void resetPassword(String account, String psw, String newPsw, String code,MyCallBack callBack);

    }

    interface Presenter extends XContract.Presenter {

        void findbackPassword(String account, String psw, String code);

        void sendvCerifyCode(String account);

        void resetPassword(String account, String psw, String newPsw, String code);

    }
}
