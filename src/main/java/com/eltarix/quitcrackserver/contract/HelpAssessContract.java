package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.view.main.help.bean.HelpAssessBean;

import io.base.xmvp.contracts.XContract;

public interface HelpAssessContract {
    interface View extends XContract.View {

        /**
         * Delivers one HelpAssessBean, not a list.
         */
        void getAssessSuccess(HelpAssessBean assessBean);

        void showLoading(String message);

        void hideLoading();

        void onFail(int errorCode);

    }


    interface Model extends XContract.Model {

        void getAssess(String helpId, MyCallBack callBack);

        /**
         * This is the only Model method here with two request strings, while the Presenter offers
         * addAssess and addSummary but no single add.
         */
        void add(String requestJson, String requestJson2, MyCallBack callBack);
    }

    interface Presenter extends XContract.Presenter {

        void getAssess(String helpId);

        void addAssess(String helpId, int careServiceId, int importanceId, int result,
                            String content, String remark);

        void addSummary(String helpId, int result, int status, String content);
    }
}
