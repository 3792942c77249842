package com.eltarix.quitcrackserver.contract;

import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;

import io.base.xmvp.contracts.XContract;

import java.util.List;

public interface LeaveApproveContract {
    interface View extends XContract.View {
        void getSuccess(List<LeaveApproveBean> approvals);

        void getFail(int errorCode);

        void upSuccess(int id);
    }


    interface Model extends XContract.Model {

        /**
         * date, status and keyword are the only inputs, and there are no page parameters.
         */
        void getApproval(String date, int status, String keyword, MyCallBack callBack);

        void upLeaveApproval(int id, int status, String reason, MyCallBack callBack);

        void upPlaceChangeApproval(int id, int status, int centerId, String phone,String reason, MyCallBack callBack);

    }

    interface Presenter extends XContract.Presenter {

        void getApproval(String date, int status, String keyword);

        void upLeaveApproval(int id, int status, String reason);

        /**
         * Takes isLeave and a String place, while the Model has separate leave and place-change
         * calls and expects an int centerId plus phone.
         */
        void upPlaceChangeApproval(int id, int status, String place, boolean isLeave);

    }
}
