/*
 * Declares the View, Model and Presenter roles for persons awaiting signing: a paged list filtered
 * by service center and person name, and a sign action for one person.
 */
package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.model.bean.PersonManageBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface ToBeSignedContract {
    interface View extends XContract.View {

        void getSuccess(List<PersonManageBean> persons);

        void getFail(int errorCode);

        void showLoading();

        void hideLoading();

        /**
         * Signing success and failure each report an int message id, apart from getFail.
         */
        void singedSuccess(int messageId);

        void singedFail(int messageId);
    }


    interface Model extends XContract.Model {

        void getSignedPerson(int id, int page, String servicecenterid, String personName, MyCallBack callBack);

        void signed(int id, String managepersonid, MyCallBack callBack);

    }

    interface Presenter extends XContract.Presenter {

        void getSignedPerson(int id, int page, String servicecenterid, String personName);

        void signed(int id, String managepersonid);

    }
}
