/*
 * Loads how many pictures already exist for an event and uploads new pictures for it, reporting
 * through the view. The image type code picks both the count endpoint and the JSON field read from
 * its reply. Uploading first shows a progress dialog and compresses the chosen images with Luban
 * on an IO thread. It then hands the compressed files to the model on the main thread while the
 * dialog mirrors upload progress. The dialog is dismissed on every outcome.
 */
package com.eltarix.quitcrackserver.presenter;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.UploadUrineImageContract;
import com.eltarix.quitcrackserver.model.UploadUrineImageModel;
import com.eltarix.quitcrackserver.util.DialogCreator;
import com.eltarix.quitcrackserver.util.L;

import io.base.xmvp.presenters.XBasePresenter;
import io.base.xmvp.view.base.ConstantUrl;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

public class UploadUrineImagePresenter extends XBasePresenter<UploadUrineImageContract.View,
        UploadUrineImageModel> implements UploadUrineImageContract.Presenter {
    @Override
    public void getImageCount(final String type, String eventId, String personId, String eventType) {
        view.showLoading("加载中...");
        String url = "";
        switch (type) {
            case "1":
                url = ConstantUrl.GET_URINE_IMAGE_COUNT;
                break;
            case "2":
                url = ConstantUrl.GET_PERSON_BOOK_COUNT;
                break;
            case "3":
                url = ConstantUrl.loadcountLawmentPic;
                break;
            case "4":

                break;
        }
        // With no URL there is nothing to ask the server, so the view is given a fixed count of 5
        // and no request is made; type "4", for example, ends here.
        if (url.equals("")) {
            view.getImageCountSuccess(5);
            view.hideLoading();
            return;
        }

        model.getImageCount(url, eventId, personId, eventType, new MyCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (view == null) return;
                view.hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The count field depends on the type: type "2", for example, reads
                    // countAgreementPic. A missing field or an unparsable reply throws
                    // JSONException.
                    switch (type) {
                        case "1":
                            view.getImageCountSuccess(jsonObject.getInt("countUrinePic"));
                            break;
                        case "2":
                            //协议书
                            view.getImageCountSuccess(jsonObject.getInt("countAgreementPic"));
                            break;
                        case "3":
                            view.getImageCountSuccess(jsonObject.getInt("countLawmentPic"));
                            break;
                        case "4":
                            view.getImageCountSuccess(5);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A string resource id is passed where a failure code is expected, the same
                    // channel that model failures use.
                    view.onFail(R.string.get_message_fail);
                }
            }

            @Override
            public void onFail(int code) {
                if (view == null) return;
                view.hideLoading();
                view.onFail(code);
            }
        });
    }

    @Override
    public void uploadUrineImages(String type, String params, List<String> imagePaths,
                                  String title, Context context) {
        L.e("parameter:" + params);
        // The dialog's progress maximum is 100. The lambda receives the dialog's interface, which
        // is cast back to MaterialDialog so its progress can be updated.
        DialogCreator.showProgress(title, 100, context, dialogInterface -> {
            MaterialDialog dialog = (MaterialDialog) dialogInterface;
            Observable.create(emitter -> {
                // Luban compression blocks, so it runs on Schedulers.io(), and an exception thrown
                // here is delivered to the error handler below.
                List<File> fileList = Luban.with(context)
                        .load(imagePaths)
                        .get();
                emitter.onNext(fileList);
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fileList -> model.uploadUrineImages(type, params,
                            (List<File>) fileList,
                            (progress, done) -> dialog.setProgress(progress),
                            new MyCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    if (dialog != null)
                                        dialog.dismiss();
                                    view.onSuccess();
                                }

                                @Override
                                public void onFail(int code) {
                                    if (dialog != null)
                                        dialog.dismiss();
                                    view.onFail(code);
                                }
                            }), throwable -> {
                        // The pictures could not be compressed (e.g. a file is missing or unreadable).
                        if (dialog != null)
                            dialog.dismiss();
                        view.onFail(R.string.up_data_fail);
                    });
        });
    }
}
