/*
 * Streams a GET response body to saveDir/fileName through the shared OkHttp client, reporting
 * percent progress and then success or failure to the listener. A malformed URL fails at once on
 * the calling thread. Every other outcome arrives from the enqueued call's thread.
 */
package com.solvedor.util;

import com.solvedor.http.RetrofitUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into a folder under a given name, on the app's client, off the main thread.
 * The listener's calls come on a network thread.
 */
public class DownloadUtil {

    private static DownloadUtil instance;

    /**
     * synchronized, so two threads asking at the same time get the same instance.
     */
    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed();
            return;
        }
        RetrofitUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File dir = new File(saveDir);
                // The folder is made before the status is checked, and an existing file of that
                // name is overwritten.
                dir.mkdirs();
                File file = new File(dir, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        listener.onDownloadFailed();
                        return;
                    }
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            sum += len;
                            // Progress is reported only when the server sends a length: 4 MB of 16
                            // MB gives 25. The long arithmetic keeps sum * 100 from overflowing
                            // for large files.
                            if (total > 0) listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    // A broken transfer removes the partial file before failure is reported.
                    file.delete();
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        /** progress in percent */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
