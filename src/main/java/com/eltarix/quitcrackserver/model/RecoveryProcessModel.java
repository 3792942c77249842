/*
 * Loads one page of recovery records for a managed person from an endpoint URL the caller chooses.
 * This lets one model serve several listings that share the same form fields and reply shape. The
 * reply's state value is decoded into a list of RecoveryShowBean, while null or empty text is
 * passed on as null without parsing. Failures map to string resource ids.
 */
package com.eltarix.quitcrackserver.model;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.RecoveryShowAllContract;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.person.recovery.bean.RecoveryShowBean;

import java.util.List;

import okhttp3.FormBody;

public class RecoveryProcessModel implements RecoveryShowAllContract.Model {

    @Override
    public void getRecoveryMessage(String personId, String currentUrl, int page, final MyCallBack callBack) {

        // personId is added as given, and page is sent as decimal text, e.g. page 3 becomes "3".
        FormBody formBody = new FormBody.Builder()
                .add("managepersonid", personId)
                .add("page", String.valueOf(page))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        // currentUrl is used as given, and every endpoint passed here receives the same
        // managepersonid, page and token fields.
        OkHttpUtil.getInstance().postOkHttp(currentUrl
                , formBody, new OkHttpUtil.OnReturnListener() {
                    @Override
                    public void onSuccess(ResultInfo result) {
                        // Checking "" as well as null keeps an empty reply away from the parser;
                        // both reach the caller as null, so callers should treat null as meaning
                        // no records.
                        if (result.getStateValue() == null || "".equals(result.getStateValue())) {
                            callBack.onSuccess(null);
                        } else {
                            // The TypeToken subclass carries the List of RecoveryShowBean type so
                            // JsonUtil can build typed elements.
                            List<RecoveryShowBean> records = JsonUtil.fromJson(result.getStateValue(), new TypeToken<List<RecoveryShowBean>>() {
                            }.getType());
                            callBack.onSuccess(records);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        callBack.onFail(R.string.get_message_fail);
                    }

                    @Override
                    public void onError() {
                        callBack.onFail(R.string.network_error);
                    }
                });
    }
}
