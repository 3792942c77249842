package com.eltarix.quitcrackserver.contract;

import android.content.Context;

import com.eltarix.quitcrackserver.net.CreateCustomRequestBody;

import io.base.xmvp.contracts.XContract;

import java.io.File;
import java.util.List;

public interface UploadUrineImageContract {
    interface View extends XContract.View {
        void onSuccess();

        void onFail(int errorCode);

        void showLoading(String msg);

        void hideLoading();

        void getImageCountSuccess(int id);

        /**
         * Carries no error code, unlike onFail.
         */
        void getImageCountFail();


    }


    interface Model extends XContract.Model {

        void uploadUrineImages(String personId, String testDate, List<File> paths, CreateCustomRequestBody.ProgressListener listener, MyCallBack callBack);

        void getImageCount(String personId, String startDate, String endDate, String code, MyCallBack callBack);

    }

    interface Presenter extends XContract.Presenter {
        /**
         * Takes String paths, a Context and code, while the Model upload takes File objects and
         * has no code parameter.
         */
        void uploadUrineImages(String personId, String date, List<String> paths, String code, Context context);

        /**
         * The last argument is named url here but code in the Model's getImageCount.
         */
        void getImageCount(String personId, String startDate, String endDate, String url);


    }
}
