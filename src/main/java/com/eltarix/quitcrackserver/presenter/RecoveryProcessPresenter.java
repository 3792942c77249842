/*
 * Fetches one page of recovery records for a person from RecoveryProcessModel, passing currentUrl
 * to the model along with the id and page, and gives the list or error code to the view.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.RecoveryShowAllContract;
import com.eltarix.quitcrackserver.model.RecoveryProcessModel;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.RecoveryShowBean;

import io.base.xmvp.presenters.XBasePresenter;

import java.util.List;

public class RecoveryProcessPresenter extends XBasePresenter<RecoveryShowAllContract.View,RecoveryProcessModel> implements RecoveryShowAllContract.Presenter {
    @Override
    public void getMessage(String personId, String currentUrl, int page) {
        model.getRecoveryMessage(personId, currentUrl, page, new MyCallBack<List<RecoveryShowBean>>() {
            @Override
            public void onSuccess(List<RecoveryShowBean> list) {
                // A detached view makes the callback do nothing, so a response that arrives after
                // the screen closes is ignored.
                if(view == null) return;
                view.getSuccess(list);
            }

            @Override
            public void onFail(int code) {
                if(view == null) return;
                view.getFail(code);
            }
        });
    }
}
