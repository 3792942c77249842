/*
 * Loads the lookup lists for the exhortation form as a chain: reasons, rules, witnesses for
 * managepersonid, then observer persons for serviceID. Each step starts the next whether it
 * succeeds or fails, and each loaded list is cached and shown. Loading is hidden only by the final
 * step, so the view stays busy until the whole chain ends. addExhortation serialises the filled-in
 * form to JSON and submits it.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.AddExhortationContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.AddExhortationModel;
import com.eltarix.quitcrackserver.model.bean.SimpleBean;
import com.eltarix.quitcrackserver.model.bean.TypeBean;
import com.eltarix.quitcrackserver.util.ACache;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.AddExhortationBean;

import io.base.xmvp.presenters.XBasePresenter;
import io.base.xmvp.view.base.CoreApplication;

import java.io.Serializable;
import java.util.List;

/**
 * 添加劝诫记录presenter
 */

public class AddExhortationPresenter extends XBasePresenter<AddExhortationContract.View, AddExhortationModel>
        implements AddExhortationContract.Presenter {

    /**
     * Every list is stored with the same lifetime argument. Entries use fixed keys except the
     * witness list, which is keyed by the manager id itself.
     */
    private ACache mCache = CoreApplication.getInstance().mACache;
    /**
     * Set by getMessage and read later by getWitness and getPerson. Calling getMessage again
     * mid-chain changes the ids the remaining steps use.
     */
    private String managepersonid;
    private String serviceID;

    @Override
    public void getMessage(String managepersonid, String serviceID) {
        this.managepersonid = managepersonid;
        this.serviceID = serviceID;
        view.ShowLoading();
        model.getReasons(new MyCallBack<List<SimpleBean>>() {
            @Override
            public void onSuccess(List<SimpleBean> list) {
                if (view == null) return;
                view.getExhortationReasonSuccess(list);
                // The cast assumes the list the model returns is Serializable.
                mCache.put("exhortation_reasons", (Serializable) list, 604800);
                getRule();
            }

            @Override
            public void onFail(int result) {
                if (view == null) return;
                // A failed reason load shows nothing and moves on, so the later lists still load.
                getRule();
            }
        });
    }

    private void getRule() {
        model.getRules(new MyCallBack<List<SimpleBean>>() {
            @Override
            public void onSuccess(List<SimpleBean> list) {
                if (view == null) return;
                mCache.put("exhortation_rule", (Serializable) list, 604800);
                view.getRuleSuccess(list);
                getWitness();
            }

            @Override
            public void onFail(int result) {
                getWitness();
            }
        });
    }

    private void getWitness() {
        model.getWitness(managepersonid, new MyCallBack<List<SimpleBean>>() {
            @Override
            public void onSuccess(List<SimpleBean> list) {
                if (view == null) return;
                view.getWitnessSuccess(list);
                // Keying by managepersonid keeps witness lists of different managers apart in the
                // cache.
                mCache.put(managepersonid, (Serializable) list, 604800);
                getPerson();
            }

            @Override
            public void onFail(int result) {
                getPerson();
            }
        });
    }

    /**
     * Last step of the chain and the only one that reports a failure through getFail; both
     * outcomes hide loading. Called directly, it uses the serviceID from the latest getMessage.
     */
    public void getPerson() {
        model.getExhortationPersonSuccess(serviceID, new MyCallBack<List<TypeBean>>() {
            @Override
            public void onSuccess(List<TypeBean> list) {
                if (view == null) return;
                view.getExhortationPersonSuccess(list);
                mCache.put("observer_person", (Serializable) list, 604800);
                view.hideLoading();
            }

            @Override
            public void onFail(int result) {
                if (view == null) return;
                view.getFail(result);
                view.hideLoading();
            }
        });
    }

    @Override
    public void addExhortation(String retrieverid, String witnessid, String rid, String spotcheckdateid,
                               String exhortationdate, String exhortationrecord, String resultid, String remark,
                               String servicecenterid, String userid) {
        view.ShowLoading();
        AddExhortationBean bean = new AddExhortationBean(retrieverid, witnessid, rid, spotcheckdateid, exhortationdate,
                exhortationrecord, resultid, remark, servicecenterid, userid);
        // The ten form values travel as one JSON string built from AddExhortationBean.
        model.addExhortation(JsonUtil.toJson(bean), new MyCallBack() {
            @Override
            public void onSuccess(Object result) {
                view.addSuccess();
                view.hideLoading();
            }

            @Override
            public void onFail(int result) {
                view.getFail(result);
                view.hideLoading();
            }
        });
    }
}
