/*
 * Loads pages of leave approvals from a URL the caller gives and submits decisions on leave and
 * place-change requests. Each reply is forwarded to the view only while one is attached. Both
 * submit calls pass the returned message id to upSuccess, and every failure, whether from loading
 * or submitting, goes to getFail.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.LeaveApproveContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.LeaveApproveModel;
import com.eltarix.quitcrackserver.model.bean.LeaveApproveBean;

import io.base.xmvp.presenters.XBasePresenter;
import io.base.xmvp.view.base.ConstantUrl;
import io.base.xmvp.view.base.CoreApplication;

import java.util.List;

public class LeaveApprovePresenter extends XBasePresenter<LeaveApproveContract.View, LeaveApproveModel>
        implements LeaveApproveContract.Presenter {

    @Override
    public void getApproval(String id, int page, String getUrl) {
        // The caller chooses which list to load by passing getUrl; the reply must still be a list
        // of LeaveApproveBean.
        model.getApproval(id, page, getUrl, new MyCallBack<List<LeaveApproveBean>>() {
            @Override
            public void onSuccess(List<LeaveApproveBean> beans) {
                if (view == null) {
                    return;
                }

                view.getSuccess(beans);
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

    @Override
    public void upLeaveApproval(int id, int status, String remark) {
        model.upLeaveApproval(id, status, remark, new MyCallBack<Integer>() {
            @Override
            public void onSuccess(Integer messageId) {
                if (view == null) {
                    return;
                }

                view.upSuccess(messageId);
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

    @Override
    public void upPlaceChangeApproval(int id, int status, String remark, boolean isApproval) {
        // isApproval picks the endpoint: true posts to UP_APPROVAL_PLACE_CHANGE, false to
        // UP_PLACE_CHANGE_NEED_RECEIVE.
        String url = isApproval ? ConstantUrl.UP_APPROVAL_PLACE_CHANGE : ConstantUrl.UP_PLACE_CHANGE_NEED_RECEIVE;
        // The current user's id is read from the application singleton, so a user must be set
        // there before this is called.
        model.upPlaceChangeApproval(id, status, CoreApplication.getInstance().user.getId(), remark, url, new MyCallBack<Integer>() {
            @Override
            public void onSuccess(Integer messageId) {
                if (view == null) {
                    return;
                }

                view.upSuccess(messageId);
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
