/*
 * Requests one page of spot-check records for an id by posting id, page and token to the
 * spot-check endpoint through OkHttpUtil. On success the result's state value is decoded as a JSON
 * list of SpotChecksBean and passed to the callback, while server failures and transport errors
 * become string resource ids.
 */
package com.eltarix.quitcrackserver.model;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.PushCheckHistoryContract;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.model.bean.SpotChecksBean;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.ConstantUrl;

import java.util.List;

import okhttp3.FormBody;

public class PushCheckHistoryModel implements PushCheckHistoryContract.Model {
    @Override
    public void getPushHistory(int id, int page, final MyCallBack callback) {
        // Both numbers are sent as decimal text, e.g. id 12 and page 2 become "12" and "2".
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("page", String.valueOf(page))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.SPOT_CHECKS, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo result) {
                // Unlike the other list requests in these models, the state value goes straight to
                // the parser here, and whatever list it yields is passed on as is.
                List<SpotChecksBean> spotChecksBeans = JsonUtil.fromJson(result.getStateValue(), new TypeToken<List<SpotChecksBean>>() {
                }.getType());
                callback.onSuccess(spotChecksBeans);
            }

            @Override
            public void onFail(String message) {
                callback.onFail(R.string.get_message_fail);
            }

            @Override
            public void onError() {
                // Transport errors get the shared network-error message, separate from the
                // get-message failure used for server failures.
                callback.onFail(R.string.network_error);
            }
        });
    }
}
