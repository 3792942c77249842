/*
 * Declares the View, Model and Presenter roles for one managed person's detail, fetched by id, and
 * for sending that person a push message with an alias.
 */
package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean;

import io.base.xmvp.contracts.XContract;

public interface PersonManageDetailContract {
    interface View extends XContract.View {

        void getSuccess(PersonManageDetailBean person);

        void getFail(int errorCode);

        /**
         * There is no hideLoading here; getSuccess and getFail are the only load outcomes the View
         * receives.
         */
        void showLoading();

        void pushSuccess();

        void pushFail();
    }


    interface Model extends XContract.Model {

        void getPersonDetail(int managepersonid, MyCallBack callBack);

        void sendPush(int personid, String msg_content, String alias, MyCallBack callBack);
    }

    interface Presenter extends XContract.Presenter {
        void getPersonManageDetail(int id);

        void sendPush(int personid, String msg_content, String alias);
    }
}
