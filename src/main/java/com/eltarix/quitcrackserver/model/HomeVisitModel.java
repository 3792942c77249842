/*
 * Talks to the server about home visit records: it fetches a page of records for one managed
 * person, uploads a new record with images and recordings, and deletes a record by id. Each method
 * builds a form or multipart request and hands it to the shared OkHttpUtil instance. It then
 * answers through the MyCallBack it was given, turning the three listener outcomes into either
 * data or a string resource id for onFail. No state is kept between calls, so the methods can be
 * called in any order.
 */
package com.eltarix.quitcrackserver.model;

import com.google.gson.reflect.TypeToken;
import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.HomeVisitContract;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.CreateCustomRequestBody;
import com.eltarix.quitcrackserver.net.OkHttpUtil;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.view.main.person.homevisit.bean.HomeVisitBean;

import io.base.xmvp.view.base.ConstantUrl;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

/**
 * 走访纪录
 */
public class HomeVisitModel implements HomeVisitContract.Model {

    /**
     * Posts the person id and page number as text, so page 2 is sent as "2"; the reply's state
     * value is a JSON array that is decoded into HomeVisitBean objects.
     */
    @Override
    public void getHomeVisitRecords(int managepersonid, int page, final MyCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("managepersonid", String.valueOf(managepersonid))
                .add("page", String.valueOf(page))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.GET_HOME_VISITS, formBody,
                new OkHttpUtil.OnReturnListener() {
                    @Override
                    public void onSuccess(ResultInfo resultInfo) {
                        // An absent state value is reported through onFail with get_message_fail
                        // rather than as success with null data, which differs from the other list
                        // loaders.
                        if (resultInfo.getStateValue() == null) {
                            callBack.onFail(R.string.get_message_fail);
                        } else {
                            // The anonymous TypeToken subclass keeps HomeVisitBean as the element
                            // type, which a plain List.class would lose to erasure.
                            List<HomeVisitBean> records = JsonUtil.fromJson(resultInfo.getStateValue(),
                                    new TypeToken<List<HomeVisitBean>>() {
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

    /**
     * Sends the text parameter and both file lists as one upload, passing the progress listener
     * straight through so the caller can follow the transfer; on success the raw state value
     * string is handed back undecoded.
     */
    @Override
    public void uploadHomeVisitRecords(String parameter, List<File> imageFileList, List<File> recordFileList, final MyCallBack callBack, CreateCustomRequestBody.ProgressListener progressListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("parameter", parameter);
        params.put("apiauthtoken", "YOUR_API_AUTH_TOKEN");
        // The two lists are kept apart under the keys imageFiles and recordFiles rather than
        // merged into one.
        HashMap<String, List<File>> files = new HashMap<>();
        files.put("imageFiles", imageFileList);
        files.put("recordFiles", recordFileList);
        OkHttpUtil.getInstance().uploadFileOkHttp(ConstantUrl.UPLOAD_HOME_VISIT, params, files,
                new OkHttpUtil.OnReturnListener() {
                    @Override
                    public void onSuccess(ResultInfo resultInfo) {
                        callBack.onSuccess(resultInfo.getStateValue());
                    }

                    @Override
                    public void onFail(String message) {
                        // Both failure paths give the same message, so the caller cannot tell
                        // onFail from onError.
                        callBack.onFail(R.string.cannot_connect_service);
                    }

                    @Override
                    public void onError() {
                        callBack.onFail(R.string.cannot_connect_service);
                    }
                }, progressListener);
    }

    @Override
    public void delHomeVisitRecord(int id, final MyCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(id))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        // Deletion has no result to return, so success is passed on as null and only the failure
        // cases carry a message resource.
        OkHttpUtil.getInstance().postOkHttp(ConstantUrl.DEL_HOME_VISIT, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo resultInfo) {
                callBack.onSuccess(null);
            }

            @Override
            public void onFail(String message) {
                callBack.onFail(R.string.del_data_fail);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.network_error);
            }
        });
    }
}
