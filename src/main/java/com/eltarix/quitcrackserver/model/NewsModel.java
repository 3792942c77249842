/*
 * Fetches news, either a page of items or one item by id, from fixed ConstantUrl endpoints. Both
 * methods hand the reply's state value to the caller as an undecoded string, so decoding is left
 * to the caller.
 */
package com.eltarix.quitcrackserver.model;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.NewsContract;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;

import io.base.xmvp.view.base.ConstantUrl;

import okhttp3.FormBody;

public class NewsModel implements NewsContract.Model {
    @Override
    public void getNewsMessage(int id, int page, final MyCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("page", String.valueOf(page))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_NEWS_LIST_URL, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                callBack.onSuccess(resultInfo.getStateValue());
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

    @Override
    public void getNewsMessageByID(String id, final MyCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_NEWS_BY_ID, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                callBack.onSuccess(resultInfo.getStateValue());
            }

            @Override
            public void onFail(String message) {
                // Failures are mapped as in getNewsMessage: get_message_fail for onFail and
                // network_error for onError.
                callBack.onFail(R.string.get_message_fail);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }
}
