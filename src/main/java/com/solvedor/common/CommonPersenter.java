/*
 * Shared helpers for permission checks and background image compression. checkPermission and
 * checkPermissions run the caller's IPermissionsCheck only once the requested permissions are
 * held; otherwise they show a light dialog with the caller's message and the callback never runs.
 * Below Android 6.0 they read the install-time grant directly, and from 6.0 on they ask the user
 * through RxPermissions. zipImage and zipImageWithTimeMark run BitmapHelper compression inside a
 * one-item Flowable scheduled by TransformerHelper.io2main. They report the output path, plus the
 * photo's time mark for the second method, to a callback, with an empty path on any error. The
 * class is a lazily created singleton and keeps no other state.
 */
package com.solvedor.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.solvedor.entity.ZipImageBean;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.BitmapHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.subscribers.ResourceSubscriber;

public class CommonPersenter {

    /**
     * Created on the first getInstance call and reused afterwards; the object has no fields, so
     * sharing it carries no per-call state.
     */
    private static CommonPersenter instance;

    private CommonPersenter() {
    }

    public static CommonPersenter getInstance() {
        if (instance == null) {
            instance = new CommonPersenter();
        }
        return instance;
    }


    /**
     * 检测权限
     *
     * @param context     activity context
     * @param content     没有相应权限提示
     * @param permissions 需要的权限 单个
     * @param check       check
     */
    public void checkPermission(final Activity context,
                                final String content,
                                String permissions,
                                final IPermissionsCheck check) {
        //权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Android 6.0 permissions are fixed at install time. A missing one can only be
            // reported, never requested.
            int hasPermission = context.checkCallingOrSelfPermission(permissions);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                // The dialog has just a dismiss button, so on denial the flow stops here and the
                // callback is not called.
                new MaterialDialog.Builder(context)
                        .theme(Theme.LIGHT)
                        .content(content)
                        .negativeText("知道了")
                        .show();
            } else {
                //兼容安卓6.0以下版本
                check.checkPermissionsCallback();
            }
        } else {
            RxPermissions rxPermission = new RxPermissions(context);
            rxPermission.setLogging(true);
            // request shows the system prompt only for a permission not yet held, then emits true
            // or false. Only true reaches the callback.
            rxPermission.request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                check.checkPermissionsCallback();
                            } else {
                                new MaterialDialog.Builder(context)
                                        .theme(Theme.LIGHT)
                                        .content(content)
                                        .negativeText("知道了")
                                        .show();
                            }
                        }
                    });
        }
    }

    /**
     * Same contract as checkPermission, but for several permissions. The callback runs once, and
     * only when every permission in the array is granted.
     */
    public void checkPermissions(final Activity context, final String content, String permissions[],
                                 final IPermissionsCheck check) {
        //权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //兼容安卓6.0以下版本
            for (int i = 0; i < permissions.length; i++) {
                // The loop stops at the first permission not granted. For example, with [CAMERA,
                // READ_EXTERNAL_STORAGE] where only storage is missing, CAMERA passes, storage
                // fails, the dialog shows once and the method returns.
                int hasPermission = context.checkCallingOrSelfPermission(permissions[i]);
                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    new MaterialDialog.Builder(context)
                            .theme(Theme.LIGHT)
                            .content(content)
                            .negativeText("知道了")
                            .show();
                    return;
                }
            }
            // Reached only when the loop found every permission granted. An empty array also lands
            // here, so the callback runs at once.
            check.checkPermissionsCallback();
        } else {
            RxPermissions rxPermission = new RxPermissions(context);
            // must be called before the request
            rxPermission.setLogging(true);
            // With several names, RxPermissions emits one combined Boolean that is true only if
            // all of them were granted.
            rxPermission.request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                check.checkPermissionsCallback();
                            } else {
                                new MaterialDialog.Builder(context)
                                        .theme(Theme.LIGHT)
                                        .content(content)
                                        .negativeText("知道了")
                                        .show();
                            }
                        }
                    });
        }
    }

    /**
     * Receives the compressed file's path, or an empty string when compression threw.
     */
    public interface IZipImage {
        void zipImageCallback(String imagePath);
    }

    /**
     * 压缩图片
     *
     * @param context 上下文
     * @param smdata  压缩后回调接口
     * @param src     原始图片路径
     * @param des     压缩完成后 输出图片路径
     * @param requestW 请求图片大小
     * @param requestH 请求图片大小
     */
    public void zipImage(final Activity context,
                         final IZipImage smdata,
                         final String src,
                         final String des,
                         final int requestW,
                         final int requestH,
                         final boolean isDelSrc,
                         final boolean isRotate) {

        // The Flowable emits exactly one item, so BackpressureStrategy.MISSING needs no buffering.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> e) throws Exception {
                // 读取拍摄时间
                BitmapHelper.getPhotoDateTime(src);
                //先压缩原图片 生成DES 防止内存过大
                BitmapHelper.compressBitmapToDir2(context,
                        src,
                        des,
                        requestW,
                        requestH,
                        isDelSrc,
                        isRotate);
                // Emits the caller's des path rather than anything BitmapHelper returns. Success
                // here only means that no exception was thrown.
                e.onNext(des);
                e.onComplete();
            }
        }, BackpressureStrategy.MISSING)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new ResourceSubscriber<String>() {
                    @Override
                    public void onNext(String filePath) {
                        // Hands the path to the caller's IZipImage.
                        smdata.zipImageCallback(filePath);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Callers must treat an empty path as failure. dispose then releases the
                        // subscriber, since no further events follow an error.
                        smdata.zipImageCallback("");
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        // Releases the subscriber once the single item has been delivered.
                        dispose();
                    }
                });
    }

    /**
     * Receives the output path and the photo time mark. On failure it gets an empty path and a
     * null time mark.
     */
    public interface IZipImage2 {
        void zipImageCallback2(String filepath, String timeStamp);
    }

    /**
     * 压缩图片，并记录图片创建时间
     *
     * @param src      原始图片路径
     * @param des      压缩输出图片路径
     * @param requestW 请求宽度
     * @param requestH 请求高度
     * @param isDelSrc 是否要删除原图片
     */
    public void zipImageWithTimeMark(final Activity context,
                                     final IZipImage2 smdata,
                                     final String src,
                                     final String des,
                                     final int requestW,
                                     final int requestH,
                                     final boolean isDelSrc) {

        // The time mark is read from src before compression, because isDelSrc may remove the
        // source file during compression. It is then passed along so BitmapHelper can use it, and
        // rotation is always requested.
        Flowable.create(new FlowableOnSubscribe<ZipImageBean>() {
            @Override
            public void subscribe(FlowableEmitter<ZipImageBean> e) throws Exception {
                // 读取拍摄时间
                String mark = BitmapHelper.getPhotoDateTime(src);
                //先压缩原图片 生成DES 防止内存过大
                BitmapHelper.compressBitmapToDir2(context, src, des, requestW, requestH, isDelSrc, true, mark);
                // ZipImageBean carries the path and mark together through the single emission.
                e.onNext(new ZipImageBean(des, mark));
                e.onComplete();
            }
        }, BackpressureStrategy.MISSING)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new ResourceSubscriber<ZipImageBean>() {
                    @Override
                    public void onNext(ZipImageBean imageBean) {
                        // Unpacks the bean so the callback gets plain strings.
                        smdata.zipImageCallback2(imageBean.getFilePath(), imageBean.getTimestamp());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A null time mark, not an empty one, signals failure here, alongside the
                        // empty path.
                        smdata.zipImageCallback2("", null);
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }


    /**
     * Called only after every requested permission is confirmed granted; a denial never reaches
     * it.
     */
    public interface IPermissionsCheck {
        void checkPermissionsCallback();
    }
}
