/*
 * Submits an assessment: shows the loading state, passes the parameter string to the model, and on
 * either outcome reports to the view and hides loading.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.AddAssessmentContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.AddAssessmentModel;

import io.base.xmvp.presenters.XBasePresenter;

/**
 * 提交评估
 */

public class AddAssessmentPresenter extends XBasePresenter<AddAssessmentContract.View, AddAssessmentModel>
        implements AddAssessmentContract.Presenter {

    @Override
    public void addAssessment(String parameter) {
        view.showLoading();
        // The callbacks do not check view for null, so the view must still be attached when the
        // model answers.
        model.addAssessment(parameter, new MyCallBack() {
            @Override
            public void onSuccess(Object result) {
                view.addSuccess();
                view.hideLoading();
            }

            @Override
            public void onFail(int result) {
                view.addFail(result);
                view.hideLoading();
            }
        });
    }
}
