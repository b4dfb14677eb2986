/*
 * Base subscriber for Flowable requests whose items are BaseBean subclasses. It can show a loading
 * dialog on start and cancels it on the first terminal event, and it disposes itself on the first
 * item. It reacts to server codes "4000" and "4400" with upgrade dialogs, "4001" with a logout
 * dialog and "444444" with an error toast. Items with other codes, including the upgrade codes, go
 * to the abstract _onNext. Errors are written into the reflected bean with code "444" or "544" and
 * a readable message, then also go to _onNext. Every step after dialog handling is skipped once
 * test(view) fails.
 */
package com.solvedor.rx;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseBean;
import com.solvedor.base.MyApp;
import com.solvedor.rxevent.LogoutEvent;
import com.solvedor.util.NetWorkUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.solvedor.widget.LoadingLayoutHelper;
import com.orhanobut.logger.Logger;

import gorden.rxbus2.RxBus;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class RxApiSubscriber<T extends BaseBean> extends ResourceSubscriber<T> {

    /**
     * Created once by reflection from tClass, which needs an accessible no-argument constructor;
     * if creation throws, the exception is only printed and the field stays null. It is reused to
     * carry error details in onError.
     */
    private T bean;
    /**
     * Lifecycle owner checked by test; it may be an Activity, a Fragment or any other object, and
     * null suppresses all delivery.
     */
    private Object view;
    private String msg;
    private boolean showDialog=true;
    /**
     * Passed to the loading dialog; the shorter constructors default it to true.
     */
    private boolean cancelable=true;

    public RxApiSubscriber(Object view, Class<T> tClass, String msg,boolean showDialog, boolean cancelable) {
        this.view = view;
        this.msg = msg;
        this.showDialog=showDialog;
        this.cancelable=cancelable;
        try {
            //反射获取具体实例对象
            bean = tClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Showing takes effect only if called before onStart; switching it off after the dialog has
     * appeared also stops the terminal callbacks from cancelling that dialog.
     */
    public void showDialog(){
        showDialog=true;
    }

    public void hideDialog(){
        showDialog=false;
    }


    public RxApiSubscriber(Object view, Class<T> tClass, String msg,boolean showDialog) {
        this(view,tClass,msg,showDialog,true);
    }

    public RxApiSubscriber(Object view, Class<T> tClass) {
        this(view,tClass,"",false);
    }

    public RxApiSubscriber(Object view, Class<T> tClass,boolean showDialog) {
        this(view,tClass,"",showDialog);
    }

    /**
     * 自定义Subscriber_onStart
     */
    @Override
    protected void onStart() {
        // ResourceSubscriber.onStart requests an unbounded number of items; without the super call
        // nothing would be emitted.
        super.onStart();
        if (showDialog){
            // The dialog attaches to the top activity from ActivityControl, not to view.
            LoadingLayoutHelper.showDialogForLoading(ActivityControl.getTopActivity(), msg,cancelable);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!this.isDisposed()) {
            this.dispose();
        }
        if (showDialog){
            LoadingLayoutHelper.cancelDialogForLoading();
        }
        e.printStackTrace();
        // The throwable's message is copied first because packError reads it back to derive the
        // readable text, and then it overwrites the code with "444" or "544".
        bean.setMessage(e.getMessage());
        bean.setMsg(e.getMessage());
        packError(bean);
        if (test(view)) {
            if("4000".equals(bean.getCode())){
                // Posted to the main looper so the dialog is built on the UI thread whichever
                // thread delivered the event.
                MyApp.getMainHandler().post(()->{
                        String content = StringUtil.isEmpty(e.getMessage(),"当前版本不支持，请更新APP到最新版本");
                        new MaterialDialog.Builder(ActivityControl.getTopActivity())
                                .title("温馨提示")
                                .content(content)
                                .positiveText("知道了")
                                .onPositive((dialog, which) -> {
                                })
                                .cancelable(false)
                                .show();
                });
            }else if("4400".equals(bean.getCode())){
                MyApp.getMainHandler().post(()-> {
                        String content = StringUtil.isEmpty(e.getMessage(),"当前版本不支持，请更新APP到最新版本");
                        new MaterialDialog.Builder(ActivityControl.getTopActivity())
                                .title("温馨提示")
                                .content(content)
                                .positiveText("退出APP")
                                .onPositive((dialog, which) -> {
                                    ActivityControl.removeAllActivity();
                                    System.exit(0);
                                })
                                .cancelable(false)
                                .show();
                });
            }else if("4001".equals(bean.getCode())){
                String content = bean.getMessage();
                new MaterialDialog.Builder(ActivityControl.getTopActivity())
                        .content(content)
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {
                            // Sends LogoutEvent under code 18; only receivers registered for that
                            // code get it.
                            RxBus.get().send(18, new LogoutEvent());
                            dialog.dismiss();
                        })
                        .cancelable(false)
                        .show();
            } else if ("444444".equals(bean.getCode())) {
                //操作异常的情况下不再发送请求
                Toasts.showErrorLong(ActivityControl.getTopActivity(), bean.getMessage());
            }
            // For "4001" and "444444" the result is consumed here: the loading dialog is cancelled
            // even when showDialog is false, and _onNext is not called. Every other code,
            // including "4000" and "4400", still reaches _onNext.
            if ("4001".equals(bean.getCode()) || "444444".equals(bean.getCode())){

                LoadingLayoutHelper.cancelDialogForLoading();
            }else {

                // Failures reach subclasses through _onNext, told apart by code "444" or "544".
                _onNext(bean);
            }
        }
    }


    @Override
    public void onNext(T t) {
        // Disposing on the first item cancels upstream, so a subscriber handles one response;
        // later items are not expected.
        if (!this.isDisposed()) {
            this.dispose();
        }
        if (showDialog){
            LoadingLayoutHelper.cancelDialogForLoading();
        }
        if (t != null && "1003".equals(t.getCode())) {
            msg = "认证失败,请重新登录!";
        }
        if (test(view)) {
            if("4000".equals(t.getCode())){
                MyApp.getMainHandler().post(()-> {
                        String content = StringUtil.isEmpty(t.getMessage(),"当前版本不支持，请更新APP到最新版本");
                        new MaterialDialog.Builder(ActivityControl.getTopActivity())
                                .title("温馨提示")
                                .content(content)
                                .positiveText("知道了")
                                .onPositive((dialog, which) -> {

                                })
                                .cancelable(false)
                                .show();
                });
            }else if("4400".equals(t.getCode())){
                MyApp.getMainHandler().post(()->{
                        String content = StringUtil.isEmpty(t.getMessage(),"当前版本不支持，请更新APP到最新版本");
                        new MaterialDialog.Builder(ActivityControl.getTopActivity())
                                .title("温馨提示")
                                .content(content)
                                .positiveText("退出APP")
                                .onPositive((dialog, which) -> {
                                    ActivityControl.removeAllActivity();
                                    System.exit(0);
                                })
                                .cancelable(false)
                                .show();
                });
            }else if("4001".equals(t.getCode())){
                String content = t.getMessage();
                new MaterialDialog.Builder(ActivityControl.getTopActivity())
                        .content(content)
                        .positiveText("确定")
                        .onPositive((dialog, which) -> {
                            RxBus.get().send(18, new LogoutEvent());
                            dialog.dismiss();
                        })
                        .cancelable(false)
                        .show();
            } else if ("444444".equals(t.getCode())) {
                //操作异常的情况下不再发送请求
                Toasts.showErrorLong(ActivityControl.getTopActivity(), t.getMessage());
            }

            if ("4001".equals(t.getCode()) || "444444".equals(t.getCode())){

                LoadingLayoutHelper.cancelDialogForLoading();
            }else {

                _onNext(t);
            }
        }

    }

    public void _onError(T t) {

    }

    /**
     * Empty hook run from onComplete after the loading dialog is cancelled.
     */
    public void _onComplete() {

    }


    /**
     * Chooses the code by connectivity at the moment of failure: offline gives "444" with a fixed
     * message, otherwise "544" with text from showErrorMsg. It mutates and returns the same bean.
     */
    private BaseBean packError(BaseBean bean){
        if(!NetWorkUtil.isNetworkConnected()){
            //断网
            bean.setCode("444");
            bean.setMessage("由于网络连接原因无法完成操作，请稍后再试");
            bean.setMsg("由于网络连接原因无法完成操作，请稍后再试");
            return bean;
        }else {//服务器异常
            bean.setCode("544");
            String errorMsg = showErrorMsg(bean.getMessage());
            bean.setMessage(errorMsg);
            bean.setMsg(errorMsg);
            return bean;
        }
    }

    /**
     * Maps a throwable message to user text: "HTTP 404 Not Found" gives "请求失败<404>", "HTTP 502 Bad
     * Gateway" gives "服务器错误了<502>", and "timeout" gives the timeout text without a suffix.
     * Anything else, including an empty message, gives the default network text.
     */
    private String showErrorMsg(String msg1) {
        /**
         * 取错误信息中的第二段（如HTTP状态码），即"<404>"
         */
        String serverErrorCode = "";
        String ServerErrorCodeStr = "<error>";
        try {
            if (!TextUtils.isEmpty(msg1)) {
                // A one-word message has no second token; the resulting exception is logged and
                // the placeholder "<error>" stays, though it is appended only for HTTP 4xx or 5xx
                // messages.
                String msg = msg1.split(" ")[1];
                ServerErrorCodeStr = "<" + msg + ">";
            }
        } catch (Exception e) {
            Logger.e("error:" + e.getMessage());
        }
        String msg = "由于网络连接原因无法完成操作，请稍后再试";
        if (!TextUtils.isEmpty(msg1)) {
            if (msg1.contains("HTTP 4")) {
                msg = "请求失败";
                serverErrorCode = ServerErrorCodeStr;
            } else if (msg1.contains("HTTP 5")) {
                msg = "服务器错误了";
                serverErrorCode = ServerErrorCodeStr;
            } else if (msg1.equals("timeout")) {
                msg = "连接超时,请稍候再试";
            }
        }
        if (!TextUtils.isEmpty(serverErrorCode)) {
            msg = msg + serverErrorCode;
        }
        Logger.e(msg);
        return msg;
    }



    @Override
    public void onComplete() {
        if (!this.isDisposed()) {
            this.dispose();
        }
        if (showDialog){
            LoadingLayoutHelper.cancelDialogForLoading();
        }
        _onComplete();
    }

    /**
     * Receives successful items and, from onError, the packed error bean; it is not called for
     * "4001" or "444444", or when test fails.
     */
    public abstract void _onNext(T t);

    /**
     * bind view lifecycle
     */
    public boolean test(Object object) {
        // Null gives false; an Activity passes while not finishing; a Fragment passes while it is
        // not detached and has a non-finishing activity; any other object passes.
        boolean result = false;
        if (object != null) {
                result = true;
            if (result) {
                if (object instanceof Activity) {
                    result = !((Activity) object).isFinishing();
                } else if (object instanceof Fragment) {
                    if (((Fragment) object).getActivity() == null || ((Fragment) object).getActivity().isFinishing() || ((Fragment) object).isDetached()) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

}
