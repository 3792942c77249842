/*
 * Declares the View, Model and Presenter roles for a paged push history of spot checks by int id.
 * Results arrive as SpotChecksBean items or an int error code.
 */
package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.model.bean.SpotChecksBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface PushCheckHistoryContract {
    interface View extends XContract.View {

        void getSuccess(List<SpotChecksBean> checks);

        void getFail(int errorCode);
    }


    interface Model extends XContract.Model {

        void getPushHistory(int id, int page, MyCallBack callBack);
    }

    interface Presenter extends XContract.Presenter {

        void getPushHistory(int id, int page);
    }
}
