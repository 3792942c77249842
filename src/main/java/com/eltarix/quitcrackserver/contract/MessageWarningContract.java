package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.model.bean.MessageWarningBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface MessageWarningContract {
    interface View extends XContract.View {

        void getSuccess(List<MessageWarningBean> warnings);

        void getFail(int errorCode);

        /**
         * Push results have their own pushSuccess and pushFail, and the fail method carries no
         * error code.
         */
        void pushSuccess();

        void pushFail();
    }


    interface Model extends XContract.Model {

        void getWarningMessage(int page, int pageSize, String keyword, MyCallBack callBack);

        /**
         * Has the same id, title and content as PersonManageDetailContract's sendPush, with tag
         * added.
         */
        void sendPush(int id, String title, String content, String tag, MyCallBack callBack);


    }

    interface Presenter extends XContract.Presenter {

        void getWarningMessage(int page, int pageSize, String keyword);

        void sendPush(int id, String title, String content, String tag);

    }
}
