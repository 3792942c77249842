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

        void getTestPerson(int careType, MyCallBack callBack);

        void getDrugType(MyCallBack callBack);

        /**
         * Sends the record as one String plus image files, with upload progress reported through
         * progressListener apart from callBack.
         */
        void addUrineTestResult(String createUrineRecord, List<File> testImages, MyCallBack callBack, CreateCustomRequestBody.ProgressListener progressListener);

    }

    interface Presenter extends XContract.Presenter {

        /**
         * Takes one type value, while the Model splits this into getTestPerson(careType) and
         * getDrugType, each with its own View result.
         */
        void getType(int type);

        /**
         * Takes raw results and a Context, whereas the Model upload gets a single String and a
         * File list.
         */
        void addUrineTestResult(List<SimpleBean> drugResult, List<String> textResult, String checkDate, String createUserId, String remark, String urineResult, Context context);
    }
}
