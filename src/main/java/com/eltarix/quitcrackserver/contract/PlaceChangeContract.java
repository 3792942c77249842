/*
 * Declares the View, Model and Presenter roles for a place-change request: fetching relationships
 * by id and the service center list, then submitting a request string.
 */
package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.model.bean.SimpleBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface PlaceChangeContract {
    interface View extends XContract.View {

        void getRelationShipSuccess(List<SimpleBean> relationships);

        void getServiceSuccess(List<SimpleBean> serviceCenters);

        void getFail(int errorCode);

        void addSuccess();

        void showLoading();

        void hideLoading();
    }


    interface Model extends XContract.Model {

        void getRelationShip(String id, MyCallBack callBack);

        void getServiceCenter(MyCallBack callBack);

        /**
         * The request comes in already serialized as one String, the same form the Presenter's
         * addPlaceChange receives.
         */
        void addPlaceChange(String placeChangeRequest,MyCallBack callBack);
    }

    interface Presenter extends XContract.Presenter {

        void getRelationShip(String id);

        void addPlaceChange(String placeChangeRequest);
    }
}
