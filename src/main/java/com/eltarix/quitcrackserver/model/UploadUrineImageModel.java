/*
 * Reports how many images already exist for an event and uploads a batch of image files through
 * OkHttpUtil. The count request posts the event, person and event type to a caller-supplied URL
 * and passes the raw state value back. The upload builds one map of text fields and one map of
 * file lists, then picks the endpoint from the type code. Progress goes to the ProgressListener
 * handed on to OkHttpUtil, and each outcome reaches MyCallBack as the state value or as a string
 * resource id.
 */
package com.eltarix.quitcrackserver.model;

import com.eltarix.quitcrackserver.R;
import com.eltarix.quitcrackserver.contract.MyCallBack;
import com.eltarix.quitcrackserver.contract.UploadUrineImageContract;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.net.CreateCustomRequestBody;
import com.eltarix.quitcrackserver.net.OkHttpUtil;

import io.base.xmvp.view.base.ConstantUrl;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

public class UploadUrineImageModel implements UploadUrineImageContract.Model {


    @Override
    public void getImageCount(String countUrl, String eventId, String personId, String eventType, final MyCallBack callBack) {
        // All three identifiers are sent as given strings, so the caller converts any numbers
        // before calling.
        FormBody formBody = new FormBody.Builder()
                .add("eventid", eventId)
                .add("managepersonid", personId)
                .add("eventtype", eventType)
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        // countUrl is used as given, with the same four form fields whatever endpoint it names.
        OkHttpUtil.getInstance().postOkHttp(countUrl, formBody, new OkHttpUtil.OnReturnListener() {
            @Override
            public void onSuccess(ResultInfo result) {
                // The state value is passed on as the raw string without parsing, so the caller
                // must interpret the count text itself.
                callBack.onSuccess(result.getStateValue());
            }

            @Override
            public void onFail(String message) {
                // Server failure and transport error give the same cannot-connect message, so the
                // caller cannot tell them apart here.
                callBack.onFail(R.string.cannot_connect_service);
            }

            @Override
            public void onError() {
                callBack.onFail(R.string.cannot_connect_service);
            }
        });
    }

    @Override
    public void uploadUrineImages(String type, String parameter, List<File> files, CreateCustomRequestBody.ProgressListener listener, final MyCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        //传入服务器需要的key，和相应的value值
        params.put("parameter", parameter);
        params.put("apiauthtoken", "YOUR_API_AUTH_TOKEN");
        // files is stored as given; nothing here checks the list's size or whether each file
        // exists before it reaches OkHttpUtil.
        HashMap<String, List<File>> fileParams = new HashMap<>();
        //传入表单的类型和文件本身
        fileParams.put("imageFiles", files);


        // type must not be null, since equals is called on it. "4" routes to the talk-picture
        // endpoint and any other value to the urine-image endpoint, with the same parameters,
        // callbacks and progress listener.
        if (type.equals("4")){
            OkHttpUtil.getInstance().uploadFileOkHttp(ConstantUrl.uploadTalkpic, params, fileParams, new OkHttpUtil.OnReturnListener() {
                @Override
                public void onSuccess(ResultInfo result) {
                    // On success the raw state value goes back to the caller unparsed.
                    callBack.onSuccess(result.getStateValue());
                }

                @Override
                public void onFail(String message) {
                    // A server failure gives the upload-failed message and a transport error gives
                    // cannot-connect, unlike getImageCount, which uses cannot-connect for both.
                    callBack.onFail(R.string.up_data_fail);
                }

                @Override
                public void onError() {
                    callBack.onFail(R.string.cannot_connect_service);
                }
            }, listener);
        } else {
            OkHttpUtil.getInstance().uploadFileOkHttp(ConstantUrl.UPLOAD_URINE_IMAGE, params, fileParams, new OkHttpUtil.OnReturnListener() {
                @Override
                public void onSuccess(ResultInfo result) {
                    callBack.onSuccess(result.getStateValue());
                }

                @Override
                public void onFail(String message) {
                    callBack.onFail(R.string.up_data_fail);
                }

                @Override
                public void onError() {
                    callBack.onFail(R.string.cannot_connect_service);
                }
            }, listener);
        }
    }
}
