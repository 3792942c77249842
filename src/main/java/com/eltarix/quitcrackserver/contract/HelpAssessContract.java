/*
 * Declares the View, Model and Presenter roles for a help item's assessment: fetching the existing
 * one by help id, then posting either an assessment or a summary.
 */
package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.view.main.help.bean.HelpAssessBean;

import io.base.xmvp.contracts.XContract;

public interface HelpAssessContract {
    interface View extends XContract.View {

        void getAssessSuccess(HelpAssessBean assessBean);

        void showLoading(String message);

        void hideLoading();

        void onFail(int errorCode);

    }


    interface Model extends XContract.Model {

        void getAssess(String helpId, MyCallBack callBack);

        /**
         * Because the url is an argument, this one Model method can serve both the assessment post
         * and the summary post.
         */
        void add(String parameter, String url, MyCallBack callBack);
    }

    interface Presenter extends XContract.Presenter {

        void getAssess(String helpId);

        void addAssess(String helpId, int isFinished, int isAim, int smark,
                            String smarkComments, String noFinished);

        /**
         * The summary leaves out smark and smarkComments, which addAssess carries.
         */
        void addSummary(String helpId, int isFinished, int isAim, String noFinished);
    }
}
