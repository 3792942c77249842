/*
 * Loads one managed person's details and sends a push message for a person through
 * PersonManageDetailModel. Each method shows loading before its request and reports the outcome to
 * the view; neither callback hides loading.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.PersonManageDetailContract;
import com.eltarix.quitcrackserver.model.PersonManageDetailModel;
import com.eltarix.quitcrackserver.model.bean.PersonManageDetailBean;

import io.base.xmvp.presenters.XBasePresenter;

public class PersonManageDetailPresenter extends XBasePresenter<PersonManageDetailContract.View,PersonManageDetailModel> implements PersonManageDetailContract.Presenter {


    @Override
    public void getPersonManageDetail(int id) {
        // showLoading has no null check, so this must only be called while a view is attached.
        view.showLoading();
        model.getPersonDetail(id, new MyCallBack<PersonManageDetailBean>() {
            @Override
            public void onSuccess(PersonManageDetailBean bean) {
                if(view == null) return;
                view.getSuccess(bean);
            }

            @Override
            public void onFail(int code) {
                if(view == null) return;
                view.getFail(code);
            }
        });
    }

    @Override
    public void sendPush(int personid, String msg_content, String alias) {
        view.showLoading();
        // The callback carries no data, and the view learns only success or failure, not the error
        // code.
        model.sendPush(personid, msg_content, alias, new MyCallBack() {
            @Override
            public void onSuccess(Object data) {
                if(view == null) return;
                view.pushSuccess();
            }

            @Override
            public void onFail(int code) {
                if(view == null) return;
                view.pushFail();
            }
        });
    }
}
