/*
 * Decorates an OkHttp RequestBody. Content type and length come from the wrapped body, while
 * writeTo sends its bytes through a counting sink that adds each chunk to a running total and
 * turns it into a percent.
 */
package com.eltarix.quitcrackserver.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports how much of it has been written, in percent.
 */
public class CreateCustomRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressListener progressListener;

    public CreateCustomRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once per write. When it is unknown (-1) or 0, no progress is
        // reported.
        final long total = contentLength();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            // The counter belongs to this call's sink, so a repeated writeTo starts again from
            // zero.
            long written = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (progressListener != null && total > 0) {
                    // With a total of 200, a 50-byte chunk reports 25 and false; the chunk that
                    // brings the total to 200 reports 100 and true.
                    progressListener.onProgress((int) (written * 100 / total), written == total);
                }
            }
        });
        requestBody.writeTo(progressSink);
        // Pushes any bytes still buffered through the counting sink, so the last chunk is written
        // and reported.
        progressSink.flush();
    }

    public interface ProgressListener {
        void onProgress(int progress, boolean done);
    }
}
