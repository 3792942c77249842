// Stand-in for Novate (not served by the registry): downloads a URL (relative ones against the base URL) with OkHttp into a file, reporting to a DownLoadCallBack on the main thread.
package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tamic.novate.download.DownLoadCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Novate {

    private final OkHttpClient client;
    private final HttpUrl baseUrl;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Novate(Builder builder) {
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.SECONDS)
                .build();
        baseUrl = HttpUrl.get(builder.baseUrl);
    }

    public void download(String key, String url, String savePath, String name, DownLoadCallBack callBack) {
        callBack.onStart(key);
        HttpUrl target = baseUrl.resolve(url);
        if (target == null) {
            callBack.onError(new Throwable(new IllegalArgumentException("bad url: " + url)));
            return;
        }
        client.newCall(new Request.Builder().url(target).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onError(new Throwable(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    File dir = new File(savePath);
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long done = 0;
                    int lastProgress = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, name))) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                long sofar = done;
                                main.post(() -> callBack.onProgress(key, progress, sofar, total));
                            }
                        }
                    }
                    long size = done;
                    main.post(() -> callBack.onSucess(key, savePath, name, size));
                } catch (IOException e) {
                    main.post(() -> callBack.onError(new Throwable(e)));
                }
            }
        });
    }

    public static class Builder {

        private int connectTimeout = 10;
        private int writeTimeout = 10;
        private String baseUrl;

        /**
         * The context is ignored in this stub, while Novate's own builder keeps the context it is
         * given.
         */
        public Builder(Context context) {
        }

        /** Seconds. */
        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        /** Seconds. */
        public Builder writeTimeout(int timeout) {
            writeTimeout = timeout;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Novate build() {
            return new Novate(this);
        }
    }
}
