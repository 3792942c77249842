package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean;

import io.base.xmvp.contracts.XContract;

public interface PersonManageDetailContract {
    interface View extends XContract.View {

        void getSuccess(PersonManageDetailBean person);

        void getFail(int errorCode);

        void showLoading();

        void pushSuccess();

        void pushFail();
    }


    interface Model extends XContract.Model {

        void getPersonDetail(int id, MyCallBack callBack);

        /**
         * Same id, title and content as the Presenter's sendPush, and the View's pushSuccess and
         * pushFail carry no error code.
         */
        void sendPush(int id, String title, String content, MyCallBack callBack);
    }

    interface Presenter extends XContract.Presenter {
        void getPersonManageDetail(int id);

        void sendPush(int id, String title, String content);
    }
}
