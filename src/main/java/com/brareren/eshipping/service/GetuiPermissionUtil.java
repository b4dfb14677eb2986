/*
 * Starts Getui push only when phone-state and external-storage permissions are held. Below Android
 * M, it checks both and quietly skips setup if either is missing. From M on, it requests them
 * through RxPermissions, then either starts push or shows a dialog pointing to settings. The
 * subscription is added to the activity's mCompositeDisposable.
 */
package com.brareren.eshipping.service;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.MyApp;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

public class GetuiPermissionUtil {
    public static void initPermissions(final BaseActivity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                    activity.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //InitPush
                PushManager.getInstance().initialize(MyApp.getAppContext(), GetuiPushService.class);
                // Registering the intent service routes callbacks to GetuiIntentService after the
                // push service is initialized.
                PushManager.getInstance().registerPushIntentService(MyApp.getAppContext(), GetuiIntentService.class);
            }
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true);
        // RxPermissions.request with several permissions emits a single true only if all are
        // granted.
        Disposable mRxPermissionDisp = rxPermissions.request(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        //InitPush
                        PushManager.getInstance().initialize(MyApp.getAppContext(), GetuiPushService.class);
                        PushManager.getInstance().registerPushIntentService(MyApp.getAppContext(), GetuiIntentService.class);
                    } else {
                        new MaterialDialog.Builder(activity)
                                .content("获取授权不完整会导致应用异常，建议到设置打开完整授权！")
                                .negativeText("知道了")
                                .show();
                    }
                });
        activity.mCompositeDisposable.add(mRxPermissionDisp);
    }
}
