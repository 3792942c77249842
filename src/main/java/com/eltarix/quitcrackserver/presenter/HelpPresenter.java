/*
 * Requests one page of help messages for an id and forwards the list to the view, or the failure
 * code to getFail. The model already delivers a typed list, so nothing is parsed here, and no
 * loading message is shown.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.HelpContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.HelpModel;
import com.eltarix.quitcrackserver.model.bean.HelpBean;

import io.base.xmvp.presenters.XBasePresenter;

import java.util.List;

public class HelpPresenter extends XBasePresenter<HelpContract.View, HelpModel>
    implements HelpContract.Presenter{

    @Override
    public void getHelpMessage(int id, int page) {
        model.getHelpMessage(id, page, new MyCallBack<List<HelpBean>>() {
            @Override
            public void onSuccess(List<HelpBean> helpBeans) {
                // Replies that come back with no view attached are ignored.
                if (view == null) {
                    return;
                }
                view.getSuccess(helpBeans);
            }

            @Override
            public void onFail(int msg) {
                if (view == null) {
                    return;
                }
                view.getFail(msg);
            }
        });
    }
}
