/*
 * Loads pages of warning messages and sends push messages. getWarningMessage posts to whatever URL
 * the caller supplies, decodes the reply into MessageWarningBean objects and logs each outcome at
 * debug level. sendPush forwards an alias, person id, text and push type to SEND_PUSH_MESSAGE.
 * Neither method keeps state.
 */
package com.eltarix.quitcrackserver.model;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MessageWarningContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.bean.MessageWarningBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.ConstantUrl;

import java.util.List;

import okhttp3.FormBody;

public class MessageWarningModel implements MessageWarningContract.Model {

    /**
     * The URL decides which list is read, while the form always holds id, page and the token; id
     * and page go as decimal text, so page 1 is sent as "1".
     */
    @Override
    public void getWarningMessage(int id, int page, String getUrl, final MyCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("page", String.valueOf(page))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(getUrl, formBody,
                new OkHttpUtil.OnReturnListener() {
                    @Override
                    public void onSuccess(ResultInfo resultInfo) {
                        Log.d("GifHeaderParser", "请求成功");
                        // A missing state value is success with null data, so the caller has to
                        // treat null as an empty result.
                        if (resultInfo.getStateValue() == null)
                            callBack.onSuccess(null);
                        else {
                            // The TypeToken carries the generic element type MessageWarningBean
                            // into the decode.
                            List<MessageWarningBean> warnings = JsonUtil.fromJson(resultInfo.getStateValue(),
                                    new TypeToken<List<MessageWarningBean>>() {
                                    }.getType());
                            callBack.onSuccess(warnings);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        Log.d("GifHeaderParser", "请求失败");
                        callBack.onFail(R.string.get_message_fail);
                    }

                    @Override
                    public void onError() {
                        Log.d("GifHeaderParser", "请求错误");
                        callBack.onFail(R.string.network_error);
                    }
                });
    }

    /**
     * Here the caller chooses the push type, unlike the detail model's version, which fixes it;
     * success carries null.
     */
    @Override
    public void sendPush(int personid, String msg_content, String alias, String push_type, final MyCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("alias", alias)
                .add("personid", String.valueOf(personid))
                .add("msg_content", msg_content)
                .add("pushtype", push_type)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.SEND_PUSH_MESSAGE, formBody,
                new OkHttpUtil.OnReturnListener() {
                    @Override
                    public void onSuccess(ResultInfo resultInfo) {
                        callBack.onSuccess(null);
                    }

                    @Override
                    public void onFail(String message) {
                        // Both failure paths pass 0 rather than a string resource id, so the two
                        // cases look the same to the caller.
                        callBack.onFail(0);
                    }

                    @Override
                    public void onError() {
                        callBack.onFail(0);
                    }
                });
    }

}
