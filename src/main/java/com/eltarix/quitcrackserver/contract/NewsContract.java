/*
 * Declares the View, Model and Presenter roles for news: a paged fetch by int id and a single
 * fetch by String id. Both reach the View as one String through getSuccess.
 */
package com.eltarix.quitcrackserver.contract;

import io.base.xmvp.contracts.XContract;

public interface NewsContract {
    interface View extends XContract.View {
        void getSuccess(String news);

        void getFail(int errorCode);
    }


    interface Model extends XContract.Model {

        void getNewsMessage(int id, int page, MyCallBack callBack);

        void getNewsMessageByID(String id, MyCallBack callBack);

    }

    interface Presenter extends XContract.Presenter {

        void getNewsMessage(int id, int page);

        void getNewsMessageByID(String id);

    }
}
