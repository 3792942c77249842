/*
 * Forwards requests for a page of warning messages, and for sending a push message, to the model,
 * then routes each callback to the matching view method. Every callback first checks the view and
 * drops the result if the view has been detached. Push outcomes reach the view with neither data
 * nor an error code.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.MessageWarningContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.MessageWarningModel;
import com.eltarix.quitcrackserver.model.bean.MessageWarningBean;

import io.base.xmvp.presenters.XBasePresenter;

import java.util.List;

public class WarningPresenter extends XBasePresenter<MessageWarningContract.View,
        MessageWarningModel> implements MessageWarningContract.Presenter {
    /**
     * The caller supplies the URL, so this one method serves whichever warning list the view
     * shows, page by page.
     */
    @Override
    public void getWarningMessage(int id, int page, String getUrl) {
        model.getWarningMessage(id, page, getUrl, new MyCallBack<List<MessageWarningBean>>() {
            @Override
            public void onSuccess(List<MessageWarningBean> data) {
                if (view == null) {
                    return;
                }
                view.getSuccess(data);
            }

            @Override
            public void onFail(int code) {
                if (view == null) {
                    return;
                }
                view.getFail(code);
            }
        });
    }

    /**
     * The push reply data and failure code are discarded; the view only learns whether the push
     * worked.
     */
    @Override
    public void sendPush(int personid, String msg_content, String alias, String push_type) {
        model.sendPush(personid, msg_content, alias, push_type, new MyCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (view == null) {
                    return;
                }
                view.pushSuccess();
            }

            @Override
            public void onFail(int code) {
                if (view == null) {
                    return;
                }
                view.pushFail();
            }
        });
    }
}
