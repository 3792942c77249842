/*
 * Declares the View, Model and Presenter roles for approving leave and place-change requests.
 * Approvals are fetched as a paged list from a caller-supplied url, and a decision is submitted
 * with an opinion.
 */
package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface LeaveApproveContract {
    interface View extends XContract.View {
        void getSuccess(List<LeaveApproveBean> approvals);

        void getFail(int errorCode);

        void upSuccess(int messageId);
    }


    interface Model extends XContract.Model {

        void getApproval(String id, int page, String getUrl, MyCallBack callBack);

        void upLeaveApproval(int id, int isAgree, String approvalopinion, MyCallBack callBack);

        /**
         * The Presenter's upPlaceChangeApproval carries neither the personid nor the url this call
         * needs.
         */
        void upPlaceChangeApproval(int id, int isReceive, int personid, String opinion,String url, MyCallBack callBack);

    }

    interface Presenter extends XContract.Presenter {

        void getApproval(String id, int page, String getUrl);

        void upLeaveApproval(int id, int status, String reason);

        void upPlaceChangeApproval(int id, int status, String remark, boolean isApproval);

    }
}
