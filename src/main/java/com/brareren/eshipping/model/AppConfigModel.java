/*
 * Handles two device-side jobs for screens: asking for a permission and compressing an image.
 * checkPermissions runs the IPermissionsCheck callback only when the permission is held and
 * otherwise shows the given tip in a dialog; zipImage compresses a file with BitmapHelper inside a
 * Flowable and reports the output path, or an empty string on failure, through IZipImage.
 */
package com.brareren.eshipping.model;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.BitmapHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * app 设置项
 */
public class AppConfigModel {

    //权限检测通过回调
    public interface IPermissionsCheck{
        void checkPermissionsCallback();
    }

    public interface IZipImage{
        void zipImageCallback(String desPath);
    }

    private static AppConfigModel instance;
    private AppConfigModel(){}

    public static AppConfigModel getInstance() {
        if(instance == null){
            instance = new AppConfigModel();
        }
        return instance;
    }

    public void checkPermissions(Activity activity, String permissionTip, String permission, IPermissionsCheck iPermissionsCheck) {
        // Below API 23 permissions are granted at install time, so the state is only read and no
        // request dialog appears; from API 23 the runtime request goes through RxPermissions.
        if(Build.VERSION.SDK_INT<23) {
            int nPermission = activity.checkCallingOrSelfPermission(permission);
            if (nPermission != PackageManager.PERMISSION_GRANTED) {
                // On denial only the tip is shown with a single dismiss button; the callback is
                // not run and the permission is not asked for again.
                new MaterialDialog.Builder(activity)
                        .theme(Theme.LIGHT)
                        .content(permissionTip)
                        .negativeText("知道了")
                        .show();
            }else{
                iPermissionsCheck.checkPermissionsCallback();
            }
        }else{
            RxPermissions rxPermissions=new RxPermissions(activity);
            rxPermissions.setLogging(true);

            // granted is true only when the user allows the permission; the callback or the tip
            // then runs when the answer arrives, not before checkPermissions returns.
            rxPermissions.request(permission).subscribe(granted -> {
                if(granted){
                    iPermissionsCheck.checkPermissionsCallback();

                }else{
                    new MaterialDialog.Builder(activity)
                            .theme(Theme.LIGHT)
                            .content(permissionTip)
                            .negativeText("知道了")
                            .show();
                }
            });

        }
    }

    public void zipImage(Activity activity, IZipImage iZipImage,String srcPath,String desPath,int rqsW,int rqsH,boolean isDelSrc,boolean isRotate) {
        // The compression runs inside the Flowable source, so it starts only on subscription,
        // which subscribeWith does at once; desPath is emitted only after compressBitmapToDir2
        // returns.
        Flowable.create((FlowableEmitter<String> e) -> {
            BitmapHelper.compressBitmapToDir2(activity, srcPath, desPath, rqsW, rqsH, isDelSrc, isRotate);
            e.onNext(desPath);
            e.onComplete();
        }, BackpressureStrategy.MISSING)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new ResourceSubscriber<String>() {
                    @Override
                    public void onNext(String desPath) {
                        iZipImage.zipImageCallback(desPath);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An empty path is how failure reaches the callback, so callers must check
                        // for it before using the file.
                        iZipImage.zipImageCallback("");
                        // The subscriber disposes itself after an error or completion because the
                        // object subscribeWith returns is not kept.
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }
}
