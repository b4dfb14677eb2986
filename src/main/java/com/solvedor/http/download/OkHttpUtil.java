/*
 * Wraps the shared client from RetrofitUtil for asynchronous GET, POST and download calls, so
 * these requests get its host rewrite and Bearer header too. Each method builds a Request and
 * enqueues it, and OkHttp hands the outcome to the caller's Callback on its own thread. Downloads
 * run on a derived client whose network interceptor wraps the response body in ProgressBody, which
 * counts bytes as the body is consumed. RetrofitUtil.init must have run first.
 */
package com.solvedor.http.download;

import com.solvedor.http.RetrofitUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Plain HTTP calls and downloads with progress, on the app's shared client.
 */
public class OkHttpUtil {

    private static OkHttpUtil instance;

    /**
     * synchronized makes the lazy creation happen once, even when several threads call at the same
     * moment.
     */
    public static synchronized OkHttpUtil getInstance() {
        if (instance == null) {
            instance = new OkHttpUtil();
        }
        return instance;
    }

    public interface ProgressListener {
        /**
         * progress is the number of bytes read so far. total is the Content-Length, or -1 when
         * unknown. done is true only on the end-of-stream read.
         */
        void update(long progress, long total, boolean done);
    }

    /** Downloads url; the listener hears the bytes read so far as the callback's response body is read. */
    public void downloadFile(String url, ProgressListener listener, Callback callback) {
        // newBuilder shares the base client's pool and interceptors and adds the progress
        // interceptor only to this copy, so other calls get no wrapping.
        RetrofitUtil.getClient().newBuilder()
                .addNetworkInterceptor(chain -> {
                    okhttp3.Response response = chain.proceed(chain.request());
                    // Progress is reported as the callback reads the body. A callback that never
                    // reads the body produces no updates.
                    return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
                })
                .build()
                .newCall(new Request.Builder().url(url).build())
                .enqueue(callback);
    }

    public void doGet(String url, Callback callback) {
        RetrofitUtil.getClient().newCall(new Request.Builder().url(url).get().build()).enqueue(callback);
    }

    /** POST with the parameters in the query string. */
    public void postParams(String url, Map<?, ?> params, Callback callback) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, on the caller's thread
        // and before anything is enqueued.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                // Keys and values go through String.valueOf, so a null value becomes the text
                // "null". Example: the map {id: 5} is appended as ?id=5.
                builder.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        // The body is empty and has no content type, so the parameters travel only in the URL.
        post(builder.build().toString(), RequestBody.create(null, new byte[0]), callback);
    }

    public void postForm(String url, Map<?, ?> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        post(url, form.build(), callback);
    }

    public void postJson(String url, String json, Callback callback) {
        // A null json sends {} instead of failing.
        post(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json == null ? "{}" : json), callback);
    }

    /** Multipart POST of the parameters and the file (part "file"). */
    public static void postFile(String url, ProgressListener listener, Callback callback, Map<?, ?> params, File file) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<?, ?> e : params.entrySet()) {
                body.addFormDataPart(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        // The file part is read when the request is written, so a missing or unreadable file fails
        // through the callback's onFailure.
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // Because this method is static, it reaches the instance method post through the
        // singleton.
        getInstance().post(url, body.build(), callback);
    }

    private void post(String url, RequestBody body, Callback callback) {
        RetrofitUtil.getClient().newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                // The wrapper is created once and cached, so repeated source() calls keep one
                // running count instead of starting over.
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // -1 marks the end of the stream and adds nothing. Example: reads of 8192,
                        // 8192, 100 and then -1 report 8192, 16384, 16484 and 16484, with done
                        // true only on the last.
                        read += n == -1 ? 0 : n;
                        // total is read again from the wrapped body each time. A null listener
                        // just passes the bytes through.
                        if (listener != null) listener.update(read, body.contentLength(), n == -1);
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
