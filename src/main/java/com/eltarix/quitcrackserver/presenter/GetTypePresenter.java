/*
 * Fills the urine-test form and submits it. getType loads drug types and then test personnel; the
 * second request runs whatever the first returned, and loading is hidden when personnel arrive or
 * fail. addUrineTestResult turns each selected drug into a result record and compresses the
 * pictures with Luban on an io thread. Then, on the main thread, it hands the JSON record and the
 * compressed files to the model.
 */
package com.eltarix.quitcrackserver.presenter;

import android.content.Context;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.GetTypeContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.GetTypeModel;
import com.eltarix.quitcrackserver.model.bean.SimpleBean;
import com.eltarix.quitcrackserver.model.bean.TypeBean;
import com.eltarix.quitcrackserver.model.bean.UrineTestResultBean;
import com.eltarix.quitcrackserver.net.CreateCustomRequestBody;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.AddUrineTestBean;

import io.base.xmvp.presenters.XBasePresenter;
import io.base.xmvp.view.base.CoreApplication;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 获取毒品类型和检测人员，提交尿检结果
 */

public class GetTypePresenter extends XBasePresenter<GetTypeContract.View, GetTypeModel> implements GetTypeContract.Presenter {

    @Override
    public void getType(final int servicecenterid) {
        view.showLoading();
        // A failed drug load is shown through getFail but does not stop the personnel load.
        model.getDrugType(new MyCallBack<List<TypeBean>>() {
            @Override
            public void onSuccess(List<TypeBean> result) {
                if (view == null) return;
                view.getDrugSuccess(result);
                getTestPerson(servicecenterid);
            }

            @Override
            public void onFail(int result) {
                if (view == null) return;
                view.getFail(result);
                getTestPerson(servicecenterid);
            }
        });
    }

    /**
     * Ends the loading started by getType on either outcome.
     */
    public void getTestPerson(final int servicecenterid) {
        model.getTestPerson(servicecenterid, new MyCallBack<List<TypeBean>>() {
            @Override
            public void onSuccess(List<TypeBean> list) {
                if (view == null) return;
                view.getTestPersonSuccess(list);
                view.hideLoading();
            }

            @Override
            public void onFail(int result) {
                if (view == null) return;
                view.getFail(result);
                view.hideLoading();
            }
        });
    }

    @Override
    public void addUrineTestResult(List<SimpleBean> drugList, List<String> picList,
                                   final String personId, String urineTestDate, String urineTestRemarks,
                                   String urineTestUserId, Context context) {
        view.showLoading();
        List<UrineTestResultBean> list = new ArrayList<>();
        // One UrineTestResultBean per drug, each tagged with the service centre of the user held
        // by CoreApplication and with the person id. Two selected drugs give two records, and an
        // empty drugList sends an empty list.
        for (SimpleBean bean : drugList) {
            list.add(new UrineTestResultBean(CoreApplication.getInstance().user.getServicecenterid(),
                    personId, bean.getId(), bean.getResult(), bean.getName()));
        }
        // The recording user is the current user's id as text, kept separate from urineTestUserId,
        // which is passed through unchanged.
        final AddUrineTestBean bean = new AddUrineTestBean(personId, list, urineTestDate,
                urineTestRemarks, String.valueOf(CoreApplication.getInstance().user.getId()),
                urineTestUserId);
        // 压缩图片后再上传
        Observable.create((ObservableEmitter<List<File>> e) -> {
            // get() compresses synchronously and may throw, which is why it runs under
            // subscribeOn(Schedulers.io()). A thrown exception reaches the error handler below
            // instead of the model.
            List<File> fileList = Luban.with(context).load(picList).get();
            e.onNext(fileList);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileList -> model.addUrineTestResult(JsonUtil.toJson(bean),
                        fileList, new MyCallBack() {
                            @Override
                            public void onSuccess(Object result) {
                                if (view == null) return;
                                view.addSuccess();
                                view.hideLoading();
                            }

                            @Override
                            public void onFail(int result) {
                                if (view == null) return;
                                view.getFail(result);
                                view.hideLoading();
                            }
                        }, new CreateCustomRequestBody.ProgressListener() {
                            @Override
                            public void onProgress(int progress, boolean hasFinished) {

                            }
                        }), throwable -> {
                    // The pictures could not be compressed (e.g. a file is missing or unreadable).
                    if (view == null) return;
                    // The string resource id goes through the same int channel that getFail uses
                    // for model failure codes.
                    view.getFail(R.string.up_data_fail);
                    view.hideLoading();
                });
    }
}
