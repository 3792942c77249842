/*
 * Declares the View, Model and Presenter roles for fetching a paged list of help records by int
 * id. Results reach the View as HelpBean items or an error code.
 */
package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.model.bean.HelpBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface HelpContract {
    interface View extends XContract.View {
        void getFail(int errorCode);

        void getSuccess(List<HelpBean> helpBeans);
    }


    interface Model extends XContract.Model {

        void getHelpMessage(int id, int page, MyCallBack callBack);
    }

    interface Presenter extends XContract.Presenter {

        void getHelpMessage(int id, int page);
    }
}
