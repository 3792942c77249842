/*
 * Declares the View, Model and Presenter roles for approving a help request: fetching help types,
 * then sending an approval. The Presenter's approval takes eleven separate fields. The Model's
 * approval accepts one request JSON string, so those fields must be serialized before reaching the
 * Model.
 */
package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.view.main.help.bean.HelpTypeBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface HelpApprovalContract {
    interface View extends XContract.View {
        void getHelpTypeSuccess(List<HelpTypeBean> typeBeans);

        void showLoading(String message);

        void hideLoading();

        void onFail(int errorCode);

        void approvalHelpSuccess();
    }


    interface Model extends XContract.Model {

        void getHelpType(MyCallBack callBack);

        void approval(String requestJson, MyCallBack callBack);



    }

    interface Presenter extends XContract.Presenter {

        void getHelpType();

        void approval(String managepersonid, String staffid, String applyId, int assistType,
                           String reason, String aim, String startTime, String endTime,
                           String content, String linkedNews, String place);


    }
}
