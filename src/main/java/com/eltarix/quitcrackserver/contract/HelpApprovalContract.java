package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.view.main.help.bean.HelpTypeBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface HelpApprovalContract {
    interface View extends XContract.View {
        void getHelpTypeSuccess(List<HelpTypeBean> typeBeans);

        /**
         * Unlike most Views here, showLoading takes a message argument.
         */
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

        /**
         * Takes eleven separate fields, where the Model's approval takes one requestJson, and
         * importanceId is the only int among them.
         */
        void approval(String careServiceId, String helpUnit, String contactorName, int importanceId,
                           String helpAddress, String helpReason, String startDate, String endDate,
                           String monitorName, String monitorTel, String remark);


    }
}
