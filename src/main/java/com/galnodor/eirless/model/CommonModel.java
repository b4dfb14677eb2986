/*
 * Gathers helpers used across screens: a permission check that either runs a callback or shows a
 * one-button tip, image compression on an Rx stream, an OCR image upload built as multipart parts,
 * and plain service calls. Methods taking an IBaseView subscribe themselves and push results to
 * the view only when it implements the matching interface; methods returning a Flowable leave
 * subscription to the caller.
 */
package com.galnodor.eirless.model;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.BitmapHelper;
import com.solvedor.util.PMap;
import com.galnodor.dugui.entity.TermsEntity;
import com.galnodor.eirless.api.ICommonService;
import com.galnodor.eirless.entity.BaiduOciEntity;
import com.galnodor.eirless.entity.OperationFeedbackListEntity;
import com.galnodor.eirless.view.intfc.IEirReportContaView;
import com.galnodor.eirless.view.intfc.IPersonalCenterView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.subscribers.ResourceSubscriber;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Permissions, image compression and the common service calls.
 */
public class CommonModel {

    /**
     * Called only after the permission is granted; a refusal shows the tip instead and never
     * reaches this callback.
     */
    public interface IPermissionsCheck {
        void checkPermissionsCallback();
    }

    public interface IZipImage {
        void zipImageCallback(String desPath);
    }

    /** As IZipImage, for callers that name their callback "callback". */
    public interface ISmaillCallback extends IZipImage {
        void callback(String desPath);

        @Override
        default void zipImageCallback(String desPath) {
            callback(desPath);
        }
    }

    private static CommonModel instance;

    private CommonModel() {
    }

    public static CommonModel getInstance() {
        if (instance == null) instance = new CommonModel();
        return instance;
    }

    /** Runs the callback once the permission is granted; otherwise shows the tip. */
    public void checkPermissions(Activity activity, String permissionTip, String permission, IPermissionsCheck check) {
        // Runtime permission prompts start at API 23; below it permissions are granted at install,
        // so a direct check is enough.
        if (Build.VERSION.SDK_INT < 23) {
            if (activity.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                check.checkPermissionsCallback();
            } else {
                showTip(activity, permissionTip);
            }
        } else {
            // RxPermissions asks the user when needed and emits one boolean for the requested
            // permission; true runs the callback, false shows the tip dialog.
            new RxPermissions(activity).request(permission).subscribe(granted -> {
                if (granted) {
                    check.checkPermissionsCallback();
                } else {
                    showTip(activity, permissionTip);
                }
            });
        }
    }

    private void showTip(Activity activity, String tip) {
        // Light-themed dialog with the tip text and one negative button labelled "知道了" that only
        // closes it.
        new MaterialDialog.Builder(activity).theme(Theme.LIGHT).content(tip).negativeText("知道了").show();
    }

    /** Compresses srcPath to desPath off the main thread; the callback gets desPath, or "" on failure. */
    public void zipImage(Activity activity, IZipImage callback, String srcPath, String desPath, int rqsW, int rqsH, boolean isDelSrc, boolean isRotate) {
        // The emitter sends whatever compressBitmapToDir2 returns, which need not equal desPath.
        // If it throws, or returns null (RxJava 2 turns a null onNext into a NullPointerException
        // error), onError runs and the callback gets "" instead. MISSING backpressure suffices
        // since one item is emitted.
        Flowable.create((FlowableEmitter<String> e) -> {
            e.onNext(BitmapHelper.compressBitmapToDir2(activity, srcPath, desPath, rqsW, rqsH, isDelSrc, isRotate));
            e.onComplete();
        }, BackpressureStrategy.MISSING)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new ResourceSubscriber<String>() {
                    @Override
                    public void onNext(String path) {
                        callback.zipImageCallback(path);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.zipImageCallback("");
                        // Disposal after error or completion releases the subscriber; by then the
                        // callback has run once.
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

    /**
     * 用户协议
     */
    public Flowable<TermsEntity> treaty() {
        return RetrofitUtil.create(ICommonService.class)
                .treaty()
                .compose(TransformerHelper.req2main(TermsEntity.class));
    }

    /**
     * 更新使用标记
     */
    public void updateUseFlag(IBaseView view, String idNo) {
        // The reply reaches the view only when it implements IPersonalCenterView.
        RetrofitUtil.create(ICommonService.class)
                .updateUseFlag(PMap.get().p("idNo", idNo))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean bean) {
                        if (view instanceof IPersonalCenterView) ((IPersonalCenterView) view).updateUseFlag2View(bean);
                    }
                });
    }

    /**
     * 图片文字识别（铅封号），结果连同请求码交给界面
     */
    public void baiduPost(IBaseView view, String fromdevice, String clientip, String detecttype, String languagetype, String imagetype, String filePath, int type) {
        // okhttp reads the file when the request body is written, so a missing file fails at send
        // time, not here.
        File file = new File(filePath);
        PMap<String, Object> params = PMap.get().p("fromdevice", fromdevice).p("clientip", clientip)
                .p("detecttype", detecttype).p("languagetype", languagetype).p("imagetype", imagetype);
        java.util.HashMap<String, RequestBody> parts = params.parseReqBody();
        // The part key closes the name quote itself and adds a filename attribute: for a file
        // "seal.jpg" the key is image"; filename="seal.jpg, so inside a form-data name="…" header
        // it reads name="image"; filename="seal.jpg". The media type is image/jpeg whatever the
        // file extension.
        parts.put("image\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        RetrofitUtil.create(ICommonService.class)
                .baiduPost("", parts)
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaiduOciEntity>(view, BaiduOciEntity.class) {
                    @Override
                    public void _onNext(BaiduOciEntity entity) {
                        // type is not sent; it comes back unchanged so a view issuing several
                        // recognitions can tell which one replied.
                        if (view instanceof IEirReportContaView) ((IEirReportContaView) view).baiduPost2View(entity, type);
                    }
                });
    }

    /** The driver's operation feedback. */
    public Flowable<OperationFeedbackListEntity> getOperationFeedbackList() {
        return RetrofitUtil.create(ICommonService.class)
                .getOperationFeedbackList()
                .compose(TransformerHelper.req2main(OperationFeedbackListEntity.class));
    }
}
