/*
 * Loads the list of help types and submits a help approval for the help view, showing a loading
 * message while each request runs. Both calls go through the model with a callback that first
 * hides the loading message and then hands the result, or the failure code, back to the view.
 */
package com.eltarix.quitcrackserver.presenter;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.contract.HelpApprovalContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.HelpApprovalModel;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpApprovalBean;
import com.eltarix.quitcrackserver.view.main.help.bean.HelpTypeBean;

import io.base.xmvp.presenters.XBasePresenter;

import java.util.List;

public class HelpApprovalPresenter extends XBasePresenter<HelpApprovalContract.View, HelpApprovalModel>
    implements HelpApprovalContract.Presenter{

    @Override
    public void getHelpType() {
        view.showLoading("加载中...");
        model.getHelpType(new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                // The model returns raw JSON text here, so the result is cast to String and parsed
                // into a typed list; the TypeToken keeps the element type HelpTypeBean, which a
                // plain List class would lose.
                List<HelpTypeBean> beans = JsonUtil.fromJson((String) o, new TypeToken<List<HelpTypeBean>>(){}.getType());
                view.getHelpTypeSuccess(beans);
            }

            @Override
            public void onFail(int code) {
                view.hideLoading();
                view.onFail(code);
            }
        });
    }

    @Override
    public void approval(String managepersonid, String staffid, String applyId, int assistType, String reason,
                         String aim, String startTime, String endTime, String content, String linkedNews, String place) {
        view.showLoading("加载中...");
        // The help type goes into the bean as text, so 1 is sent as "1".
        String data = JsonUtil.toJson(new HelpApprovalBean(managepersonid,staffid,applyId,String.valueOf(assistType),
                reason,aim,startTime,endTime,content,linkedNews,place));
        // On success the reply body is not read; the view is only told that the approval went
        // through.
        model.approval(data, new MyCallBack() {
            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                view.approvalHelpSuccess();
            }

            @Override
            public void onFail(int code) {
                view.hideLoading();
                view.onFail(code);
            }
        });
    }
}
