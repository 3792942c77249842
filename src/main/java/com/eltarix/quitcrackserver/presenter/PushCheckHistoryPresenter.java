/*
 * Fetches one page of spot check history for an id from PushCheckHistoryModel and hands the list
 * or error code to the view, dropping the result if the view is gone.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.PushCheckHistoryContract;
import com.eltarix.quitcrackserver.model.PushCheckHistoryModel;
import com.eltarix.quitcrackserver.model.bean.SpotChecksBean;

import io.base.xmvp.presenters.XBasePresenter;

import java.util.List;

public class PushCheckHistoryPresenter extends XBasePresenter<PushCheckHistoryContract.View,PushCheckHistoryModel>implements PushCheckHistoryContract.Presenter {

    @Override
    public void getPushHistory(int id, int page) {
        // No loading indicator is shown, and the page number is passed through unchanged, so
        // paging is left to the caller.
        model.getPushHistory(id, page, new MyCallBack<List<SpotChecksBean>>() {
            @Override
            public void onSuccess(List<SpotChecksBean> list) {
                if (view == null) return;
                view.getSuccess(list);
            }

            @Override
            public void onFail(int code) {
                if (view == null) return;
                view.getFail(code);
            }
        });
    }
}
