/*
 * Builds a multipart form from the parameters plus one "file" part, enqueues it on the shared
 * OkHttp client, and shows a progress dialog whose Cancel button cancels the call. Results are
 * posted to the main thread through MyApp's handler. There the dialog is dismissed before one
 * listener method runs, and any non-2xx status counts as failure.
 */
package com.solvedor.util;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.MyApp;
import com.solvedor.http.RetrofitUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file with its parameters as a multipart POST to a given URL, behind a cancelable
 * progress dialog. The listener is called on the main thread.
 */
public class FileUploadManager {

    /**
     * Built on first use; it keeps no state between uploads.
     */
    private static FileUploadManager instance;

    public static FileUploadManager getInstance() {
        if (instance == null) instance = new FileUploadManager();
        return instance;
    }

    public void uploadWithDialog(Activity activity, String title, Map<String, Object> params, File file, String url, UploadListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Null values are left out, and others are sent as their String.valueOf text, so
                // 12 becomes "12".
                if (e.getValue() != null) body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Call call = RetrofitUtil.getClient().newCall(new Request.Builder().url(url).post(body.build()).build());
        MaterialDialog dialog = new MaterialDialog.Builder(activity).title(title).content("正在上传...")
                .progress(true, 0).negativeText("取消").onNegative((d, w) -> call.cancel()).cancelable(false).show();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                MyApp.getMainHandler().post(() -> {
                    dialog.dismiss();
                    // A call cancelled from the dialog ends here and is reported as onCancel, not
                    // as a network error.
                    if (c.isCanceled()) listener.onCancel();
                    else listener.onFail();
                });
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A body that fails to read is handled as a network failure, so the dialog
                    // still closes.
                    onFailure(c, e);
                    return;
                }
                // Status and body are taken on the network thread, and the main-thread runnable
                // uses only these values.
                boolean ok = response.isSuccessful();
                MyApp.getMainHandler().post(() -> {
                    dialog.dismiss();
                    if (ok) listener.onSuccess(text);
                    else listener.onFail();
                });
            }
        });
    }

    public interface UploadListener {
        void onFail();

        void onCancel();

        void onSuccess(String result);
    }
}
