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

        /**
         * No paging: keyword, date and type are the only inputs, and the Presenter's getMessage
         * takes the same three.
         */
        void getRecoveryMessage(String keyword, String date, int type, MyCallBack callBack);

    }

    interface Presenter extends XContract.Presenter {

        void getMessage(String keyword, String date, int type);

    }
}
