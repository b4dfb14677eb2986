/*
 * Drives in-app upgrades from server version data. It prompts the user, obtains the
 * install-unknown-apps permission on Android 8.0 and later, downloads the APK with OkHttp behind a
 * progress dialog, and launches the system installer. checkUpdateInfo stores the version entity in
 * the singleton and publishes its URL to ServerConfig.APK_URL. Later calls that pass null fall
 * back to that stored entity. When the entity is marked last-force, the negative buttons clear
 * every activity and exit the process instead of merely dismissing. Each download gets its own
 * AtomicBoolean: the dialog's negative button sets it and the network callback polls it to stop
 * writing and skip the install.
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
import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.IBaseView;
import com.solvedor.base.MyApp;
import com.solvedor.config.PathConfig;
import com.solvedor.config.ServerConfig;
import com.solvedor.http.download.OkHttpUtil;
import com.solvedor.util.FileProviderUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 实现功能： app管理
 */

public class UpdateManager implements IBaseView {

    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static UpdateManager instance;

    /**
     * The progress callback reads this field each time it fires, so progress goes to the dialog
     * stored by the latest showDownloadDialog call.
     */
    private MaterialDialog materialDialog;
    /**
     * installApk opens the APK from this path.
     */
    private static final String saveFileName = PathConfig.getImagePath() + "eirless.apk";

    /**
     * Version data from the last checkUpdateInfo call, used when a caller passes null. It stays
     * null until checkUpdateInfo has run, so callers passing null must call that first.
     */
    private AppVersionEntity.DataBean mAppVersionEntity;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }


    /**
     * 根据服务器版本数据提示更新
     */
    public void checkUpdateInfo(BaseActivity activity, final AppVersionEntity.DataBean appVersionEntity) {
        // The URL is published globally before any dialog appears, so other code can read it even
        // if the user declines.
        ServerConfig.APK_URL = appVersionEntity.getUpdateUrl();
        this.mAppVersionEntity = appVersionEntity;
        showAppUpdateDialog(appVersionEntity, activity);
    }

    public void showAppUpdateDialog(AppVersionEntity.DataBean appVersionEntity, Activity activity) {
        if (appVersionEntity == null) {
            appVersionEntity = mAppVersionEntity;
        }
        final AppVersionEntity.DataBean bean = appVersionEntity;
        // Both the back button and auto-dismiss are off, so the prompt closes only through the
        // explicit dismiss in onNegative. After "upgrade now" it stays open underneath the
        // download dialog.
        new MaterialDialog.Builder(activity).title("版本更新")
                .content(StringUtil.isEmpty(appVersionEntity.getUpgradeInfo(), "有最新版本，请升级!"))
                .positiveText("立即升级")
                .negativeText(appVersionEntity.isLastForce() ? "退出应用" : "以后再说")
                .onNegative((dialog, which) -> {
                    // A forced update cannot be skipped: declining closes every tracked activity
                    // and ends the process, and System.exit does not return.
                    if (bean.isLastForce()) {
                        ActivityControl.removeAllActivity();
                        System.exit(0);
                    }
                    dialog.dismiss();
                })
                .onPositive((dialog, which) -> checkIsAndroidO(bean, activity))
                .cancelable(false)
                .autoDismiss(false)
                .show();
    }


    /**
     * Sets the APK MIME type on the URL and wraps the intent in a chooser, so the user picks which
     * app fetches the file. A null entity falls back to the stored one.
     */
    public void downloadApkByBrowser(AppVersionEntity.DataBean appVersionEntity, Activity activity) {
        if (appVersionEntity == null) {
            appVersionEntity = mAppVersionEntity;
        }
        Uri uri = Uri.parse(appVersionEntity.getUpdateUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
    }


    private void checkIsAndroidO(AppVersionEntity.DataBean appVersionEntity, Activity activity) {
        // Below Android 8.0 there is no per-app install permission to check, so the download
        // starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = activity.getPackageManager().canRequestPackageInstalls();
            if (b) {
                //有权限，开始安装应用程序
                showDownloadDialog(appVersionEntity, activity);
            } else {
                //没有权限，申请权限
                RxPermissions rxPermission = new RxPermissions(activity);
                rxPermission.setLogging(true);
                // REQUEST_INSTALL_PACKAGES is requested through RxPermissions. A refusal leads to
                // a dialog that applies the same forced-exit rule as the update prompt.
                rxPermission.request("android.permission.REQUEST_INSTALL_PACKAGES")
                        .subscribe(granted -> {
                            if (granted) {
                                showDownloadDialog(appVersionEntity, activity);
                            } else {
                                new MaterialDialog.Builder(activity)
                                        .theme(Theme.LIGHT)
                                        .content("更新应用需要开启 外部来源应用安装 权限")
                                        .positiveText("去设置")
                                        .negativeText(appVersionEntity.isLastForce() ? "退出应用" : "以后再说")
                                        .onNegative((dialog, which) -> {
                                            if (appVersionEntity.isLastForce()) {
                                                ActivityControl.removeAllActivity();
                                                System.exit(0);
                                            }
                                            dialog.dismiss();
                                        })
                                        .onPositive((dialog, which) -> {
                                            // The package: URI makes the settings screen open at
                                            // that package's own toggle instead of the full list.
                                            Uri uri = Uri.parse("package:com.brareren.eshipping");
                                            // Nothing here resumes the download afterwards. The
                                            // launching activity has to handle
                                            // GET_UNKNOWN_APP_SOURCES in onActivityResult.
                                            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri), GET_UNKNOWN_APP_SOURCES);
                                            dialog.dismiss();
                                        })
                                        .cancelable(false)
                                        .autoDismiss(false)
                                        .show();
                            }
                        });
            }
        } else {
            showDownloadDialog(appVersionEntity, activity);
        }
    }

    /**
     * Request code for the unknown-sources settings screen, delivered to the activity's
     * onActivityResult.
     */
    public static final int GET_UNKNOWN_APP_SOURCES = 0x10;

    public void showDownloadDialog(AppVersionEntity.DataBean appVersionEntity, Activity activity) {
        // Deletes the previous APK first, so the path holds only bytes from this download. A
        // failed delete is only logged.
        try {
            File tempFile = new File(saveFileName);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh flag per call, so cancelling one download leaves later ones alone. It is atomic
        // because the main thread sets it while the OkHttp callback thread reads it.
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        // The second negativeText call replaces "取消", so the button reads either "退出应用" or "以后再说"
        // depending on isLastForce.
        materialDialog = new MaterialDialog.Builder(activity)
                .title("版本更新")
                .content("如下载完成无法启动安装时，请使用手动升级。")
                .progress(false, 100, true)
                .negativeText("取消")
                .positiveText("手动升级")
                .negativeText(appVersionEntity.isLastForce() ? "退出应用" : "以后再说")
                .onNegative((dialog, which) -> {
                    // The flag is set before any exit, so the network callback stops writing and
                    // skips the install even if the process keeps running.
                    cancelled.set(true);
                    if (appVersionEntity.isLastForce()) {
                        ActivityControl.removeAllActivity();
                        System.exit(0);
                    }
                    dialog.dismiss();
                })
                .onPositive((dialog, which) -> {
                    // Opens the browser chooser as a fallback, while the in-app download continues
                    // and the dialog stays open.
                    downloadApkByBrowser(appVersionEntity, activity);
                })
                .cancelable(false)
                .autoDismiss(false)
                .show();

        OkHttpUtil.getInstance().downloadFile(appVersionEntity.getUpdateUrl(), (progress, total, done) -> {
                    // Converts bytes into a percentage. For example, 3 MB of 12 MB gives 3*100/12
                    // = 25. The 100.f keeps the math in floating point, so nothing is truncated
                    // before the division.
                    materialDialog.setProgress((int) ((progress * 100.f) / total));
                }

                , new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // OkHttp delivers callbacks off the main thread, so the toast is posted
                        // through the main handler.
                        MyApp.getMainHandler().post(() -> Toasts.showErrorLong(activity, "下载失败"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response != null) {
                            // A bad status or an earlier cancel ends the callback without writing.
                            // The toast appears only for a real failure, because a user who
                            // cancelled expects no error.
                            if (!response.isSuccessful() || cancelled.get()) {
                                response.body().close();
                                if (!cancelled.get()) {
                                    MyApp.getMainHandler().post(() -> Toasts.showErrorLong(activity, "下载失败"));
                                }
                                return;
                            }
                            // The body, stream and file are closed in reverse order even if a
                            // write throws.
                            try (ResponseBody body = response.body();
                                 InputStream is = body.byteStream();
                                 FileOutputStream fos = new FileOutputStream(new File(PathConfig.getImagePath() + "/eirless.apk"))) {
                                byte[] bytes = new byte[2048];
                                int len = 0;
                                // The flag is checked before every read, so a cancel stops writing
                                // within one 2048-byte chunk and leaves a partial file.
                                while (!cancelled.get() && -1 != (len = is.read(bytes))) {
                                    fos.write(bytes, 0, len);
                                }
                                fos.flush();
                            }
                            // A download cancelled mid-stream never reaches the installer.
                            if (!cancelled.get()) {
                                MyApp.getMainHandler().post(() -> installApk(activity));
                            }

                        }
                    }
                });
    }


    /**
     * Same flow as the install step for the download above. The file is opened only once
     * CommonPersenter confirms READ_EXTERNAL_STORAGE, and a missing file produces a warning
     * instead of an intent.
     */
    public void installApk(Activity baseActivity) {
        CommonPersenter.getInstance().checkPermission(baseActivity, "没有读取储存权限,请到应用管理开启", Manifest.permission.READ_EXTERNAL_STORAGE,
                () -> {
                    File apkFile = new File(saveFileName);
                    if (!apkFile.exists()) {
                        Toasts.showWarningLong(baseActivity, "没有开启在线升级相关权限，请卸载重新安装！");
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
                    // FileProviderUtil sets the URI for apkFile and the APK MIME type on the
                    // intent before it is started.
                    FileProviderUtil.setIntentDataAndType(baseActivity,
                            intent,
                            "application/vnd.android.package-archive",
                            apkFile, true);
                    baseActivity.startActivity(intent);
                });
    }
}
