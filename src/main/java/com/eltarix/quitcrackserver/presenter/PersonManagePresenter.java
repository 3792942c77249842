/*
 * Loads a paged list of managed persons: all of them when type is 0, the user's own for any other
 * type. The first page comes from the app-wide ACache when allowed, and a fresh unfiltered first
 * page is stored back in it.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.PersonManageContract;
import com.eltarix.quitcrackserver.model.PersonManageModel;
import com.eltarix.quitcrackserver.model.bean.PersonManageBean;

import io.base.xmvp.presenters.XBasePresenter;
import io.base.xmvp.view.base.CoreApplication;

import java.io.Serializable;
import java.util.List;

public class PersonManagePresenter extends XBasePresenter<PersonManageContract.View,PersonManageModel> implements PersonManageContract.Presenter {



    @Override
    public void getManagePersons(final int type, final int page, String servicecenterid, boolean isCache, String parameter) {
        // With isCache set, a non-empty cached list is shown and no request is made, with page and
        // parameter ignored; a missing or empty entry falls through to the network.
        if(isCache){
            List<PersonManageBean> list = type == 0 ?
                    (List<PersonManageBean>) CoreApplication.getInstance().mACache.getAsObject("all_manage_person") :
                    (List<PersonManageBean>) CoreApplication.getInstance().mACache.getAsObject("mine_manage_person");
            if(list != null && list.size()>0){
                view.getSuccess(list);
                return;
            }
        }
        model.getManagePersons(type, page, servicecenterid, parameter, new MyCallBack<List<PersonManageBean>>() {
            @Override
            public void onSuccess(List<PersonManageBean> list) {
                if(view == null) return;
                view.getSuccess(list);
                // Only an unfiltered first page is cached, so search results and later pages never
                // replace it. The "all" list is kept 86400 seconds (one day) and the "mine" list
                // 3600 seconds (one hour).
                if(page == 1 && "".equals(parameter)){
                    if(type == 0){
                        CoreApplication.getInstance().mACache.put("all_manage_person", (Serializable) list, 60*60*24);
                    }else{
                        CoreApplication.getInstance().mACache.put("mine_manage_person", (Serializable) list, 60*60);
                    }
                }
            }

            @Override
            public void onFail(int code) {
                if(view == null) return;
                view.getFail(code);
            }
        });
    }
}
