/*
 * Passes news requests to NewsModel and hands the raw JSON string or error code back to the view.
 * Both requests report through the same getSuccess and getFail, so the view cannot tell which
 * request answered.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.NewsContract;
import com.eltarix.quitcrackserver.model.NewsModel;

import io.base.xmvp.presenters.XBasePresenter;

public class NewsPresenter extends XBasePresenter<NewsContract.View,NewsModel> implements NewsContract.Presenter {


    @Override
    public void getNewsMessage(int id, int page) {
        model.getNewsMessage(id, page, new MyCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                // The view may be detached by the time the callback runs; a null view drops the
                // result.
                if(view == null) return;
                view.getSuccess(json);
            }

            @Override
            public void onFail(int code) {
                if(view == null) return;
                view.getFail(code);
            }
        });
    }

    @Override
    public void getNewsMessageByID(String id) {
        model.getNewsMessageByID(id, new MyCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                if(view == null) return;
                view.getSuccess(json);
            }

            @Override
            public void onFail(int code) {
                if(view == null) return;
                view.getFail(code);
            }
        });
    }
}
