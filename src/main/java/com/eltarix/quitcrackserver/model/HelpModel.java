/*
 * Loads one page of help records for an id, posting the id, the page number and apiauthtoken as
 * form fields through the OkHttpUtil singleton. On success it decodes the ResultInfo state value
 * as JSON into a List of HelpBean, or hands null onward when there is no state value. A server
 * failure and a network error each become a string resource id for MyCallBack.
 */
package com.eltarix.quitcrackserver.model;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.HelpContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.bean.HelpBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.ConstantUrl;

import java.util.List;

import okhttp3.FormBody;

/**
 *
 * 帮扶
 */

public class HelpModel implements HelpContract.Model {
    @Override
    public void getHelpMessage(int id, int page, final MyCallBack callBack) {
        // Paging is left to the server: page is sent as given, so page 2 becomes the field page=2.
        // The model keeps no count of pages or of items already loaded.
        FormBody body = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("page", String.valueOf(page))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_HELP_MESSAGE, body, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                if (resultInfo.getStateValue() == null) {
                    callBack.onSuccess(null);
                } else {
                    // The anonymous TypeToken subclass keeps List<HelpBean> at runtime, so Gson
                    // builds HelpBean elements rather than generic maps.
                    List<HelpBean> list = JsonUtil.fromJson(resultInfo.getStateValue(), new TypeToken<List<HelpBean>>() {
                    }.getType());
                    callBack.onSuccess(list);
                }
            }

            @Override
            public void onFail(String msg) {
                callBack.onFail(R.string.get_message_fail);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }
}
