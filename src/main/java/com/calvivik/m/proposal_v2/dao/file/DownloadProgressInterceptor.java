/*
 * Wraps each response body in a counting source, so reading the body logs its progress. The
 * rebuilt body keeps the original content type and length, so callers read it as before.
 */
package com.calvivik.m.proposal_v2.dao.file;

import java.io.IOException;

import base.common.core.lib.util.AppLogger;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/** Logs how far each download of known length has come, in percent, as its body is read. */
public class DownloadProgressInterceptor implements Interceptor {
    private static final String TAG = "Download";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        String url = chain.request().url().toString();
        BufferedSource progress = Okio.buffer(new ForwardingSource(body.source()) {
            long read;
            long percent = -1;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long count = super.read(sink, byteCount);
                // At the end of the stream the read returns -1, which must not lower the count.
                read += count < 0 ? 0 : count;
                // An unknown length (-1) or a length of zero gives -1, which never rises above the
                // starting -1, so nothing is logged. For example, 512 of 2048 bytes gives 51200 /
                // 2048 = 25%.
                long now = body.contentLength() > 0 ? read * 100 / body.contentLength() : -1;
                // Logs only when the whole percentage rises, not on every read.
                if (now > percent) {
                    percent = now;
                    AppLogger.debug(TAG, url + " " + now + "%");
                }
                return count;
            }
        });
        MediaType type = body.contentType();
        return response.newBuilder().body(ResponseBody.create(type, body.contentLength(), progress)).build();
    }
}
