/*
 * Declares the View, Model and Presenter roles for warning messages: fetching a paged list from a
 * supplied url and sending a push to a person.
 */
package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.model.bean.MessageWarningBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface MessageWarningContract {
    interface View extends XContract.View {

        void getSuccess(List<MessageWarningBean> warnings);

        void getFail(int errorCode);

        void pushSuccess();

        /**
         * Push failure carries no error code, unlike getFail.
         */
        void pushFail();
    }


    interface Model extends XContract.Model {

        void getWarningMessage(int id, int page, String getUrl, MyCallBack callBack);

        /**
         * The Model receives alias and push_type as given; the View learns only whether the push
         * succeeded or failed.
         */
        void sendPush(int personid, String msg_content, String alias, String push_type, MyCallBack callBack);


    }

    interface Presenter extends XContract.Presenter {

        void getWarningMessage(int id, int page, String getUrl);

        void sendPush(int personid, String msg_content, String alias, String push_type);

    }
}
