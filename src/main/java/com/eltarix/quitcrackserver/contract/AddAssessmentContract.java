/*
 * Declares the View, Model and Presenter roles for adding an assessment from one String parameter.
 * Results come back through MyCallBack and reach the View as success or an error code.
 */
package com.eltarix.quitcrackserver.contract;

import io.base.xmvp.contracts.XContract;

public interface AddAssessmentContract {
    interface View extends XContract.View {

        void addSuccess();

        void addFail(int errorCode);

        void showLoading();

        void hideLoading();
    }


    interface Model extends XContract.Model {

        void addAssessment(String parameter, MyCallBack callBack);

    }

    interface Presenter extends XContract.Presenter {

        void addAssessment(String parameter);



    }
}
