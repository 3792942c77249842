/*
 * Declares the View, Model and Presenter roles for one person's paged recovery records, read from
 * a url the caller passes in. Results arrive as RecoveryShowBean items or an error code.
 */
package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.view.main.person.recovery.bean.RecoveryShowBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface RecoveryShowAllContract {
    interface View extends XContract.View {

        void getSuccess(List<RecoveryShowBean> records);

        void getFail(int errorCode);
    }


    interface Model extends XContract.Model {

        void getRecoveryMessage(String personId, String currentUrl, int page, MyCallBack callBack);

    }

    interface Presenter extends XContract.Presenter {

        void getMessage(String personId, String currentUrl, int page);

    }
}
