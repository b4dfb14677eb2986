/*
 * Downloads an APK from a caller-supplied URL into one fixed file and hands it to the system
 * package installer. installApp is the entry point. On Android 8.0 and later it first makes sure
 * the app may request package installs, asking through RxPermissions when needed, and only then
 * calls showDownloadDialog. showDownloadDialog clears the old file, shows a non-cancelable
 * progress dialog and streams the OkHttp response to disk. On success it posts installApk to the
 * main handler, which checks storage permission through CommonPersenter before opening the file
 * with an install intent.
 */
package com.solvedor.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.solvedor.base.IBaseView;
import com.solvedor.base.MyApp;
import com.solvedor.config.PathConfig;
import com.solvedor.http.download.OkHttpUtil;
import com.solvedor.util.FileProviderUtil;
import com.solvedor.util.Toasts;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 实现功能:应用内部应用 管理
 */
public class BemAppManager implements IBaseView {
    /**
     * Created on the first getInstance call and then kept in this static field for the life of the
     * process.
     */
    private static BemAppManager instance;

    /**
     * The progress callback reads this field each time it fires, so it always updates whichever
     * dialog the latest showDownloadDialog call stored here.
     */
    private MaterialDialog materialDialog;
    /**
     * Every download writes this same path and installApk reads it back, so each new download
     * replaces the previous APK.
     */
    private static final String saveFileName = PathConfig.getImagePath() + "bem.apk";


    /**
     * The constructor is private, so getInstance is the only way to get an object.
     */
    private BemAppManager() {
    }

    public static BemAppManager getInstance() {
        if (instance == null) {
            instance = new BemAppManager();
        }
        return instance;
    }

    /**
     * Must run on the main thread with a live activity, because it builds and shows a dialog
     * before starting the download.
     */
    public void showDownloadDialog(final String downloadUrl, final Activity activity) {
        try {
            File tempFile = new File(saveFileName);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        } catch (Exception e) {
            // A failed delete is only logged. The download still goes ahead, and FileOutputStream
            // truncates the file when it opens it anyway.
            e.printStackTrace();
        }


        // The dialog shows determinate progress from 0 to 100 and ignores back presses. "Manual
        // upgrade" opens downloadUrl in whatever app handles ACTION_VIEW, and the background
        // download keeps running meanwhile.
        materialDialog = new MaterialDialog.Builder(activity)
                .title("安装驼老板")
                .content("如下载完成无法启动安装时，请使用手动升级。")
                .progress(false, 100, true)
                .negativeText("取消")
                .positiveText("手动升级")
                .dismissListener(di -> di.dismiss())
                .onPositive((dialog, which) -> {
                    Uri uri = Uri.parse(downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                })
                .cancelable(false)
                .show();

        // Converts bytes into a percentage. For example, 512000 of 2048000 bytes gives
        // 512000*100/2048000 = 25. The 100.f makes the math floating point, so nothing is
        // truncated before the division.
        OkHttpUtil.getInstance().downloadFile(downloadUrl, (progress, total, done) -> {
                    materialDialog.setProgress((int) ((progress * 100.f) / total));
                }

                , new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp delivers callbacks on a background thread, so the toast is posted
                        // to the main handler.
                        MyApp.getMainHandler().post(() -> Toasts.showErrorLong(activity, "下载失败"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response != null) {
                            if (!response.isSuccessful()) {
                                // Closing the response on a non-2xx status releases the
                                // connection. No file is written and no install is attempted.
                                response.close();
                                MyApp.getMainHandler().post(() -> Toasts.showErrorLong(activity, "下载失败"));
                                return;
                            }
                            // The try-with-resources closes the stream and the file, and the
                            // finally block closes the response even when a read or write throws.
                            // The exception then leaves onResponse and installApk is skipped.
                            try (InputStream is = response.body().byteStream();
                                 FileOutputStream fos = new FileOutputStream(new File(saveFileName))) {
                            byte[] bytes = new byte[2048];
                            int len = 0;
                            // read returns -1 at end of stream. Only len bytes are written each
                            // pass, because the last chunk is usually shorter than 2048.
                            while (-1 != (len = is.read(bytes))) {
                                fos.write(bytes, 0, len);
                            }
                            fos.flush();
                            fos.close();
                            is.close();
                            } finally {
                                response.close();
                            }
                            // Runs only after the whole body is on disk and the file is closed. It
                            // is posted because installApk shows dialogs and starts an activity.
                            MyApp.getMainHandler().post(() -> installApk(activity));

                        }
                    }
                });
    }


    public void installApp(String downloadUrl, Activity activity) {
        // Below Android 8.0 there is no per-app permission to install from unknown sources, so the
        // download starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = activity.getPackageManager().canRequestPackageInstalls();
            if (b) {
                //有权限，开始安装应用程序
                showDownloadDialog(downloadUrl, activity);
            } else {
                //没有权限，申请权限
                RxPermissions rxPermission = new RxPermissions(activity);
                rxPermission.setLogging(true);
                // If the user refuses, they are sent to the unknown-sources settings screen.
                // Nothing here retries the download, so the caller's onActivityResult has to react
                // to GET_UNKNOWN_APP_SOURCES.
                rxPermission.request("android.permission.REQUEST_INSTALL_PACKAGES")
                        .subscribe(granted -> {
                            if (granted) {
                                showDownloadDialog(downloadUrl, activity);
                            } else {
                                new MaterialDialog.Builder(activity)
                                        .theme(Theme.LIGHT)
                                        .content("安装应用需要开启 外部来源应用安装 权限")
                                        .positiveText("去设置")
                                        .negativeText("取消")
                                        .onPositive((dialog, which) -> {
                                            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), GET_UNKNOWN_APP_SOURCES);
                                        })
                                        .show();
                            }
                        });
            }
        } else {
            showDownloadDialog(downloadUrl, activity);
        }
    }

    /**
     * Request code for the unknown-sources settings screen; the launching activity receives it in
     * onActivityResult.
     */
    public static final int GET_UNKNOWN_APP_SOURCES = 0x10;

    private void installApk(Activity activity) {
        // The file is opened only inside the callback, which CommonPersenter runs just when
        // READ_EXTERNAL_STORAGE is held. If the permission is refused, the user sees a dialog
        // instead.
        CommonPersenter.getInstance().checkPermission(activity, "没有读取储存权限,请到应用管理开启", Manifest.permission.READ_EXTERNAL_STORAGE,
                () -> {
                    File apkFile = new File(saveFileName);
                    // A missing file means there is nothing to install, so the user gets a warning
                    // instead of a failing intent.
                    if (!apkFile.exists()) {
                        Toasts.showWarningLong(activity, "没有开启在线升级相关权限，请卸载重新安装！");
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // FLAG_ACTIVITY_NEW_TASK starts the installer as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                        //临时授权
                        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    // FileProviderUtil sets both the URI for apkFile and the APK MIME type on the
                    // intent, so the install intent resolves only once this call has run.
                    FileProviderUtil.setIntentDataAndType(activity,
                            intent,
                            "application/vnd.android.package-archive",
                            apkFile, true);
                    activity.startActivity(intent);
                });
    }
}
