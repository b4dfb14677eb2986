/*
 * Provides FlowableTransformers that move work to the io scheduler and deliver items on the
 * Android main thread. The io2main(view) variant also drops items once the view is gone. req2main
 * turns any upstream error into an item of the given class, with code "5000", or "4001" for HTTP
 * 401/403. On the main thread it then shows upgrade dialogs for "4000" and "4400" and a logout
 * dialog for "4001", passing every item on. These match three of the codes RxApiSubscriber reacts
 * to.
 */
package com.solvedor.rx;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.solvedor.common.AppVersionEntity;
import com.solvedor.common.UpdateManager;
import com.solvedor.config.ServerConfig;
import com.solvedor.rxevent.LogoutEvent;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.orhanobut.logger.Logger;

import gorden.rxbus2.RxBus;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class TransformerHelper {

    public static <T> FlowableTransformer<T, T> io2main(final IBaseView baseView) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 检测该View当前的状态，是否有效
                .filter(data -> {
                    // Runs after observeOn, so the check happens on the main thread as each item
                    // arrives. A null view drops everything; an Activity passes while not
                    // finishing; a Fragment passes while attached to a non-finishing activity; any
                    // other view type always passes.
                    boolean result = false;
                    if (baseView != null) {
                        if (baseView instanceof Activity) {
                            result = !((Activity) baseView).isFinishing();
                        } else if (baseView instanceof Fragment) {
                            if (((Fragment) baseView).getActivity() == null || ((Fragment) baseView).getActivity().isFinishing() || ((Fragment) baseView).isDetached()) {
                                result = false;
                            } else {
                                result = true;
                            }
                        } else {
                            result = true;
                        }
                    }
                    return result;
                });
    }


    /**
     * Thread hop only, with no view check.
     */
    public static <T> FlowableTransformer<T, T> io2main() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public static <T extends BaseBean> FlowableTransformer<T, T> req2main(Class<?> tClass) {
        // onErrorReturn sits before the scheduler hops, so an upstream error is replaced by a
        // single substitute item and the stream then completes.
        return upstream -> upstream
                .onErrorReturn((ex) -> {
                    // tClass needs an accessible no-argument constructor and must be T or a
                    // subtype, because the instance is cast to T unchecked.
                    T t = (T) tClass.newInstance();
                    t.setCode("5000");
                    t.setMessage("网络请求错误");
                    if (ex instanceof HttpException) {
                        //401 token无效 403无权限
                        int httpStatusCode = ((HttpException) ex).code();
                        // For example, a 401 or 403 becomes "4001" with a re-login message, while
                        // a 500 or a non-HTTP failure such as a timeout keeps "5000".
                        if (httpStatusCode == 401 || httpStatusCode == 403) {
                            t.setCode("4001");
                            t.setMessage("用户登录信息失效，请重新登录");
                        }
                    }
                    Logger.e("请求错误", ex.toString());
                    return t;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(data -> {
                    // Runs on the main thread, where the dialogs must be built; nothing is
                    // filtered out, since it returns true for every item.
                    if("4000".equals(data.getCode())){
                        new MaterialDialog.Builder(ActivityControl.getTopActivity())
                                .title("温馨提示")
                                .content(StringUtil.isEmpty(data.getMessage(),"当前版本不支持，请更新APP到最新版本"))
                                .positiveText("立即升级")
                                .negativeText("以后再说")
                                .onPositive((dialog, which) -> {
                                    // When ServerConfig.APK_URL is set, a DataBean carrying only
                                    // that URL is handed to UpdateManager to show its update
                                    // dialog; otherwise a toast tells the user where to update by
                                    // hand.
                                    if(StringUtil.isNotEmpty(ServerConfig.APK_URL)){
                                        AppVersionEntity.DataBean bean = new AppVersionEntity.DataBean();
                                        bean.setUpdateUrl(ServerConfig.APK_URL);
                                        UpdateManager.getInstance().showAppUpdateDialog(bean,ActivityControl.getTopActivity());
                                    }else {
                                        Toasts.showWarningLong(ActivityControl.getTopActivity(), "请点击“我的”-“版本号”-“立即更新”，升级APP");
                                    }
                                })
                                .cancelable(false)
                                .show();
                    }else if("4400".equals(data.getCode())){
                        // Unlike "4000", the negative button here closes all activities and exits
                        // the process.
                        new MaterialDialog.Builder(ActivityControl.getTopActivity())
                                .title("温馨提示")
                                .content(StringUtil.isEmpty(data.getMessage(),"当前版本不支持，请更新APP到最新版本"))
                                .positiveText("立即升级")
                                .negativeText("退出APP")
                                .onPositive((dialog, which) -> {
                                    if(StringUtil.isNotEmpty(ServerConfig.APK_URL)){
                                        AppVersionEntity.DataBean bean = new AppVersionEntity.DataBean();
                                        bean.setUpdateUrl(ServerConfig.APK_URL);
                                        UpdateManager.getInstance().showAppUpdateDialog(bean,ActivityControl.getTopActivity());
                                    }else {
                                        Toasts.showWarningLong(ActivityControl.getTopActivity(), "请点击“我的”-“版本号”-“立即更新”，升级APP");
                                    }
                                })
                                .onNegative((dialog, which) -> {
                                    ActivityControl.removeAllActivity();
                                    System.exit(0);
                                })
                                .cancelable(false)
                                .show();
                    }else if("4001".equals(data.getCode())){
                        String content = data.getMessage();
                        new MaterialDialog.Builder(ActivityControl.getTopActivity())
                                .content(content)
                                .positiveText("确定")
                                .onPositive((dialog, which) -> {
                                    // Uses event code 18, the same code RxApiSubscriber sends
                                    // LogoutEvent with.
                                    RxBus.get().send(18, new LogoutEvent());
                                    dialog.dismiss();
                                })
                                .cancelable(false)
                                .show();
                    }
                    return true;
                });
    }
}
