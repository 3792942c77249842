/*
 * Fetches two option lists and submits a place-change record. Each request posts a form body
 * through the shared OkHttpUtil instance, and the listener's three outcomes are turned into
 * MyCallBack calls. Every request carries the apiauthtoken field. The two list requests decode the
 * result's state value as JSON into a List of SimpleBean, or pass null on when the server sends no
 * value. Server failures and transport errors both reach the caller as string resource ids rather
 * than the server's text, and the three methods share no state, so they can be called in any
 * order.
 */
package com.eltarix.quitcrackserver.model;

import cn.jmessage.support.google.gson.reflect.TypeToken;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.PlaceChangeContract;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.model.bean.SimpleBean;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;

import io.base.xmvp.view.base.ConstantUrl;

import java.util.List;

import okhttp3.FormBody;

public class PlaceChangeModel implements PlaceChangeContract.Model {

    @Override
    public void getRelationShip(String id, final MyCallBack callBack) {
        // String.valueOf on a String returns the same text, but a null id is sent as the literal
        // text "null" rather than failing.
        FormBody formBody = new FormBody.Builder()
                .add("managepersonid", String.valueOf(id))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_HELP_PERSON, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo result) {
                // A null state value is forwarded as null instead of being parsed, so the callback
                // has to handle a null list as well as an empty one.
                if (result.getStateValue() == null) {
                    callBack.onSuccess(null);
                } else {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime,
                    // so JsonUtil is given the full List of SimpleBean type rather than a raw
                    // List.
                    List<SimpleBean> relationshipBeans = JsonUtil.fromJson(result.getStateValue(), new TypeToken<List<SimpleBean>>() {
                    }.getType());
                    callBack.onSuccess(relationshipBeans);
                }
            }

            @Override
            public void onFail(String message) {
                // The server's message is dropped; only a fixed string resource id reaches the
                // caller.
                callBack.onFail(R.string.get_message_relationship_fail);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }

    @Override
    public void getServiceCenter(final MyCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        // Only the token is sent, so the returned list does not depend on any caller input.
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_SERVICE_CENTER, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo result) {
                if (result.getStateValue() == null) {
                    // Same decoding as getRelationShip: null passes through, and any other value
                    // is read as a SimpleBean list.
                    callBack.onSuccess(null);
                } else {
                    List<SimpleBean> serviceCenterBeans = JsonUtil.fromJson(result.getStateValue(), new TypeToken<List<SimpleBean>>() {
                    }.getType());
                    callBack.onSuccess(serviceCenterBeans);
                }
            }

            @Override
            public void onFail(String message) {
                callBack.onFail(R.string.get_message_relationship_fail);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }

    @Override
    public void addPlaceChange(String json, final MyCallBack callBack) {
        // json is sent unchanged as the parameter field, so the caller must serialise the record
        // before calling.
        FormBody formBody = new FormBody.Builder()
                .add("parameter", json)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.UP_PLACE_CHANGE, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo result) {
                // The whole ResultInfo is handed on unparsed, unlike the two list requests.
                callBack.onSuccess(result);
            }

            @Override
            public void onFail(String message) {
                callBack.onFail(R.string.up_data_fail);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }


}
