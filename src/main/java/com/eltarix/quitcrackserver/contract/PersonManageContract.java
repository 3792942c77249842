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
        void getManagePersons(int page, int pageSize, String keyword, String sort, MyCallBack callBack);
    }

    interface Presenter extends XContract.Presenter {

        /**
         * Takes isPlaceCenter and SortProperty, while the Model takes only a sort String and has
         * no isPlaceCenter counterpart.
         */
        void getManagePersons(int page, int pageSize, String keyword, boolean isPlaceCenter, String SortProperty);

    }
}
