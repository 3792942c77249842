/*
 * Lists, uploads and deletes home visit records for the home visit view. Uploading runs in stages:
 * a progress dialog opens, the photos are compressed off the main thread, and then, back on the
 * main thread, the record JSON, the compressed images and the audio files are sent together
 * through the model while the dialog shows upload progress. Each outcome of the upload closes the
 * dialog before telling the view.
 */
package com.eltarix.quitcrackserver.presenter;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.HomeVisitContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.HomeVisitModel;
import com.eltarix.quitcrackserver.util.DialogCreator;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitBean;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.UploadHomeVisitBean;

import io.base.xmvp.presenters.XBasePresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class HomeVisitPresenter extends XBasePresenter<HomeVisitContract.View, HomeVisitModel>
        implements HomeVisitContract.Presenter{

    @Override
    public void getHomeVisitRecords(int id, int page) {
        model.getHomeVisitRecords(id, page, new MyCallBack<List<HomeVisitBean>>() {
            @Override
            public void onSuccess(List<HomeVisitBean> homeVisitBeans) {
                // Replies arriving when no view is attached are dropped.
                if (view == null) {
                    return;
                }
                view.onSuccess(homeVisitBeans);
            }

            @Override
            public void onFail(int msg) {
                if (view == null) {
                    return;
                }
                view.onFail(msg);
            }
        });
    }

    @Override
    public void uploadHomeVisitRecords(UploadHomeVisitBean homeVisitBean, List<String> pathList,
                                       List<String> filePath, Context context) {
        // the upload starts from the dialog's callback, which hands over the progress dialog itself
        DialogCreator.showProgress("家访记录上传中...", 100, context, dialogInterface -> {
            // The callback receives the dialog as a DialogInterface; it is cast back to
            // MaterialDialog so that its progress can be set.
            MaterialDialog uploadingDialog = (MaterialDialog) dialogInterface;

            Observable.create(new ObservableOnSubscribe<List<File>>() {
                @Override
                public void subscribe(ObservableEmitter<List<File>> e) throws Exception {
                    // Luban compresses the images at pathList synchronously, which is why this
                    // runs on the io scheduler; an exception thrown here reaches the error
                    // consumer below.
                    List<File> files = Luban.with(context).load(pathList).get();
                    e.onNext(files);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) throws Exception {
                            // Audio paths in filePath are wrapped as File objects in the same
                            // order, without being compressed.
                            List<File> audios = new ArrayList<>();
                            for (String path : filePath) {
                                audios.add(new File(path));
                            }
                            // Sends the record as JSON together with the images and audio; the
                            // percent from the progress callback goes straight into the dialog,
                            // and the finish flag is not used.
                            model.uploadHomeVisitRecords(JsonUtil.toJson(homeVisitBean), files, audios, new MyCallBack() {
                                @Override
                                public void onSuccess(Object o) {
                                    if (null != uploadingDialog) {
                                        uploadingDialog.dismiss();
                                    }
                                    view.onSuccess(null);
                                }

                                @Override
                                public void onFail(int msg) {
                                    if (null != uploadingDialog) {
                                        uploadingDialog.dismiss();
                                    }
                                    view.onFail(msg);
                                }
                            }, (percent, finish) -> uploadingDialog.setProgress(percent));

                        }
                    }, throwable -> {
                        // A compression failure closes the dialog and reports the string resource
                        // up_data_fail through onFail in place of a server code.
                        if (null != uploadingDialog) {
                            uploadingDialog.dismiss();
                        }
                        view.onFail(R.string.up_data_fail);
                    });
        });

    }

    @Override
    public void delHomeVisitRecord(int id) {
        // Deleting uses the plain loading indicator, and success is signalled by onSuccess with
        // null, as it is after an upload.
        view.showLoading();
        model.delHomeVisitRecord(id, new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                view.onSuccess(null);
            }

            @Override
            public void onFail(int msg) {
                view.hideLoading();
                view.onFail(msg);
            }
        });
    }
}
