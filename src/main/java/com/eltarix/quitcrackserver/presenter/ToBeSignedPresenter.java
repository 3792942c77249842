/*
 * Turns the view's requests for signable persons and for signing one into model calls, and routes
 * each model callback back to the view. Listing results are dropped once the view is gone. A
 * successful signing also sends a JPush friend invitation to that person's messaging account
 * before telling the view. The account is the person id prefixed with Constant.JG_NAME, and the
 * invitation introduces the current user by name.
 */
package com.eltarix.quitcrackserver.presenter;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.api.BasicCallback;

import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.ToBeSignedContract;
import com.eltarix.quitcrackserver.database.FriendRecommendEntry;
import com.eltarix.quitcrackserver.model.ToBeSignedModel;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;
import com.eltarix.quitcrackserver.util.L;

import io.base.xmvp.presenters.XBasePresenter;
import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.CoreApplication;

import java.util.List;

public class ToBeSignedPresenter extends XBasePresenter<ToBeSignedContract.View,
        ToBeSignedModel> implements ToBeSignedContract.Presenter {
    /**
     * Search results and failures pass straight through, and the null checks skip delivery when
     * the view was detached before the request returned.
     */
    @Override
    public void getSignedPerson(int id, int page, String servicecenterid, String personName) {
        L.e("search = " + personName);
        model.getSignedPerson(id, page, servicecenterid, personName, new MyCallBack<List<PersonManageBean>>() {
            @Override
            public void onSuccess(List<PersonManageBean> data) {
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
     * Shows the loading state before calling the model and hides it on either outcome.
     */
    @Override
    public void signed(int id, String managepersonid) {
        view.showLoading();
        model.signed(id, managepersonid, new MyCallBack<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // The invitation is sent asynchronously and is not awaited, so the view hears of
                // the signing success whether or not the invitation later succeeds.
                sendFriendInvitation(Constant.JG_NAME + managepersonid, "YOUR_JPUSH_APP_KEY",
                        "我是" + CoreApplication.getInstance().user.getIdname());
                view.hideLoading();
                view.singedSuccess(data);
            }

            @Override
            public void onFail(int code) {
                view.hideLoading();
                view.singedFail(code);
            }
        });
    }

    /**
     * 发送好友请求
     *
     * @param username      对方的用户名
     * @param appKey        对方的appKey
     * @param reason        请求原因
     */
    private void sendFriendInvitation(String username, String appKey, String reason) {
        ContactManager.sendInvitationRequest(username, appKey, reason, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                // Only a zero status counts as sent and is stored through
                // FriendRecommendEntry.saveInviting; any other status is ignored and the user is
                // not told.
                if (status == 0) {
                    FriendRecommendEntry.saveInviting(username, appKey, reason);
                }
            }
        });
    }
}
