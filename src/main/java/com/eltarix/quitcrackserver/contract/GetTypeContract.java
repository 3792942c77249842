/*
 * Declares the View, Model and Presenter roles for recording a urine test: loading testable
 * persons for a service center and the drug types, then uploading the result with images. The
 * Presenter receives image path strings and a Context. The Model receives File objects plus a
 * progress listener, so paths must become files before the upload call.
 */
package com.eltarix.quitcrackserver.contract;

import android.content.Context;

import com.eltarix.quitcrackserver.model.bean.SimpleBean;
import com.eltarix.quitcrackserver.model.bean.TypeBean;
import com.eltarix.quitcrackserver.net.CreateCustomRequestBody;

import io.base.xmvp.contracts.XContract;

import java.io.File;
import java.util.List;

public interface GetTypeContract {
    interface View extends XContract.View {

        void getTestPersonSuccess(List<TypeBean> testPersons);

        void getDrugSuccess(List<TypeBean> typeBeans);

        void getFail(int errorCode);

        void addSuccess();

        void showLoading();

        void hideLoading();
    }


    interface Model extends XContract.Model {

        void getTestPerson(int servicecenterId, MyCallBack callBack);

        void getDrugType(MyCallBack callBack);

        /**
         * Upload progress goes to progressListener, separate from callBack, which carries the
         * final result.
         */
        void addUrineTestResult(String parameter, List<File> imgFiles, MyCallBack callBack, CreateCustomRequestBody.ProgressListener progressListener);

    }

    interface Presenter extends XContract.Presenter {

        void getType(int servicecenterid);

        void addUrineTestResult(List<SimpleBean> drugList, List<String> picList, String personId, String urineTestDate, String urineTestRemarks, String urineTestUserId, Context context);
    }
}
