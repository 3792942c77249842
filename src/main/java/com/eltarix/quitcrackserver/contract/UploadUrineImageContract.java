/*
 * Declares the View, Model and Presenter roles for uploading images of a given type and for
 * counting the images already stored for an event. The Presenter takes paths, a title and a
 * Context. The Model takes File objects and a progress listener.
 */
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

        void getImageCountSuccess(int count);

        void getImageCountFail();


    }


    interface Model extends XContract.Model {

        void uploadUrineImages(String type, String parameter, List<File> files, CreateCustomRequestBody.ProgressListener listener, MyCallBack callBack);

        /**
         * The count comes from the countUrl passed in, for an event id, person id and event type.
         * The View gets either the int count or a failure with no code.
         */
        void getImageCount(String countUrl, String eventId, String personId, String eventType, MyCallBack callBack);

    }

    interface Presenter extends XContract.Presenter {
        void uploadUrineImages(String type, String params, List<String> imagePaths, String title, Context context);

        void getImageCount(String type, String eventId, String personId, String eventType);


    }
}
