/*
 * Declares the View, Model and Presenter roles for a managed person's home-visit records: listing
 * them page by page, deleting one by id, and uploading a new record with image and record files.
 */
package com.eltarix.quitcrackserver.contract;

import android.content.Context;

import com.eltarix.quitcrackserver.net.CreateCustomRequestBody;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitBean;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.UploadHomeVisitBean;

import io.base.xmvp.contracts.XContract;

import java.io.File;
import java.util.List;

public interface HomeVisitContract {
    /**
     * The View has only onSuccess with a record list and onFail, so delete and upload outcomes
     * have no callbacks of their own.
     */
    interface View extends XContract.View {
        void onSuccess(List<HomeVisitBean> records);

        void showLoading();

        void hideLoading();

        void onFail(int stringId);
    }


    interface Model extends XContract.Model {

        void getHomeVisitRecords(int managepersonid, int page, MyCallBack callBack);

        void delHomeVisitRecord(int id, MyCallBack callBack);

        /**
         * Sends two file lists together, imageFileList and recordFileList, with progressListener for
         * progress and callBack for the result.
         */
        void uploadHomeVisitRecords(String parameter, List<File> imageFileList, List<File> recordFileList
                , MyCallBack callBack, CreateCustomRequestBody.ProgressListener progressListener);

    }

    interface Presenter extends XContract.Presenter {

        void getHomeVisitRecords(int id, int page);

        void delHomeVisitRecord(int id);

        /**
         * The Presenter takes an UploadHomeVisitBean, path strings and a Context. The Model needs
         * a String parameter and File lists, so the bean has to be turned into that String and the
         * paths into files before the Model call.
         */
        void uploadHomeVisitRecords(UploadHomeVisitBean bean, List<String> imagePaths, List<String> recordPaths, Context context);

    }
}
