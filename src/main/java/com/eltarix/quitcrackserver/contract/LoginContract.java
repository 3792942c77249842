/*
 * Declares the View, Model and Presenter roles for login. The Presenter logs in with account and
 * password and fetches an amount. The View hears of success, of failure as a message id, and of
 * when the amount fetch finishes.
 */
package com.eltarix.quitcrackserver.contract;

import android.content.Context;

import io.base.xmvp.contracts.XContract;

public interface LoginContract {
    interface View extends XContract.View {
        void showLoading();

        void loginSuccess();

        void getAmountFinish();

        void loginFail(int messageId);
    }


    interface Model extends XContract.Model {

        void login(Context context, String account, String pwd, MyCallBack callBack);

        void getAmount(MyCallBack callBack);

        /**
         * It takes no callback, so the caller gets no result from this upload.
         */
        void uploadLoginMessage(String message);
    }

    interface Presenter extends XContract.Presenter {

        void login(Context context, String account, String pwd);

        void getAmount();
    }
}
