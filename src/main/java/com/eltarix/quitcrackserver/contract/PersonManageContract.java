/*
 * Declares the View, Model and Presenter roles for a paged list of managed persons, filtered by
 * service center and a parameter string.
 */
package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.model.bean.PersonManageBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface PersonManageContract {
    interface View extends XContract.View {

        void getSuccess(List<PersonManageBean> persons);

        void getFail(int errorCode);
    }


    interface Model extends XContract.Model {
        void getManagePersons(int id, int page, String servicecenterid, String parameter, MyCallBack callBack);
    }

    interface Presenter extends XContract.Presenter {

        /**
         * isCache exists only on the Presenter; the Model's getManagePersons has no such flag.
         */
        void getManagePersons(int type, int page, String servicecenterid, boolean isCache, String parameter);

    }
}
