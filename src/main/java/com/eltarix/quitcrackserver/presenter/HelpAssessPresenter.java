/*
 * Fetches the assessment of one help record and submits either a full assessment or a shorter
 * summary for it. Each submission packs its arguments into a small inner class, turns it into JSON
 * and posts it through the same model method. Only the URL constant tells the two submissions
 * apart. All three requests show a loading message and clear it in both callbacks.
 */
package com.eltarix.quitcrackserver.presenter;

import com.eltarix.quitcrackserver.contract.HelpAssessContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.HelpAssessModel;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpAssessBean;

import io.base.xmvp.presenters.XBasePresenter;
import io.base.xmvp.view.base.ConstantUrl;

public class HelpAssessPresenter extends XBasePresenter<HelpAssessContract.View, HelpAssessModel>
    implements HelpAssessContract.Presenter{
    @Override
    public void getAssess(String id) {
        view.showLoading("加载中...");
        model.getAssess(id, new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                // A reply that arrives when there is no view is dropped, so nothing touches the
                // screen after it is gone.
                if (view == null) {
                    return;
                }

                view.hideLoading();
                // The reply is JSON text, cast to String and parsed into a single HelpAssessBean.
                HelpAssessBean helpAssessBean = JsonUtil.fromJson((String) o,HelpAssessBean.class);
                view.getAssessSuccess(helpAssessBean);
            }

            @Override
            public void onFail(int code) {
                if (view == null) {
                    return;
                }

                view.hideLoading();
                view.onFail(code);
            }
        });
    }

    @Override
    public void addAssess(String id, int isFinished, int isAim, int smark, String smarkComments, String noFinished) {
        view.showLoading("提交中...");
        String data = JsonUtil.toJson(new assess(id,isFinished,isAim,smark,smarkComments,noFinished));
        model.add(data, ConstantUrl.ADD_HELP_ASSESS, new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                // Success is reported through getAssessSuccess with null, so the view must treat a
                // null bean as meaning the save went through.
                view.getAssessSuccess(null);
            }

            @Override
            public void onFail(int code) {
                view.hideLoading();
                view.onFail(code);
            }
        });
    }

    @Override
    public void addSummary(String id, int isFinished, int isAim, String noFinished) {
        view.showLoading("提交中...");
        // The summary body is serialized the same way as the assessment but goes to
        // ADD_HELP_SUMMARY, and its success is reported with the same null bean.
        String data = JsonUtil.toJson(new summary(id,isFinished,isAim,noFinished));
        model.add(data, ConstantUrl.ADD_HELP_SUMMARY, new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                view.getAssessSuccess(null);
            }

            @Override
            public void onFail(int code) {
                view.hideLoading();
                view.onFail(code);
            }
        });
    }

    /**
     * Carries the full assessment; the lowercase field names differ from the constructor's
     * camelCase parameters, for example smark is stored in s_mark and noFinished in
     * notfinishedreason.
     */
    class assess{
        String id;// 求助记录id
        int isfinished; //完成情况，0：未完成、1：已完成
        int isaim;// 目标达成，0：未达成、1：已达成
        int s_mark;// 求助满意度评分
        String s_markcomments;// 求助满意度评价内容
        String notfinishedreason;// 	未完成原因

        public assess(String id, int isFinished, int isAim, int smark, String smarkComments, String noFinished) {
            this.id = id;
            this.isfinished = isFinished;
            this.isaim = isAim;
            this.s_mark = smark;
            this.s_markcomments = smarkComments;
            this.notfinishedreason = noFinished;
        }
    }

    /**
     * Holds the same fields as assess without s_mark and s_markcomments.
     */
    class summary{
        String id;// 求助记录id
        int isfinished; //完成情况，0：未完成、1：已完成
        int isaim;
        String notfinishedreason;// 	未完成原因

        public summary(String id, int isFinished, int isAim, String noFinished) {
            this.id = id;
            this.isfinished = isFinished;
            this.isaim = isAim;
            this.notfinishedreason = noFinished;
        }
    }

}
