package com.eltarix.quitcrackserver.net;

import com.eltarix.quitcrackserver.util.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and address, and the reply's code and time taken.
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        L.d("OkHttp", request.method() + " " + request.url());
        Response response = chain.proceed(request);
        L.d("OkHttp", response.code() + " " + request.url() + " " + (System.currentTimeMillis() - start) + "ms");
        return response;
    }
}
