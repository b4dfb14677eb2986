/*
 * Bridges a page in an AgentWeb WebView to native screens through @JavascriptInterface methods:
 * settings pages, the PDF viewer, the dialer, an external browser, a deep link to another app and
 * a WeChat share. invoke_native dispatches by method name to a KayouWebAndroidInterface built in
 * the constructor. Results go back to the page through invokeWebCallback, which serializes them to
 * JSON and calls the named JavaScript function. nativeBridge uses that same path through
 * nativeJsCallback.
 */
package com.brareren.eshipping.jsintf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.base.MyApp;
import com.solvedor.config.UserSpf;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;
import com.just.agentweb.AgentWeb;
import com.galnodor.dugui.view.activity.ExPDFActivity;
import com.galnodor.eirless.jsintf.HttpProxyJsInterface;
import com.galnodor.eirless.jsintf.KayouWebAndroidInterface;
import com.galnodor.eirless.wxapi.WXEntryActivity;
import com.galnodor.eirless.wxapi.WXShareEntity;
import com.brareren.eshipping.R;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

public class TmsWebAndroidInterface {
    /**
     * Log lines from this class appear under HttpProxyJsInterface's simple name.
     */
    private static final String TAG = HttpProxyJsInterface.class.getSimpleName();
    /**
     * Request code for the deep-link launch in jumpToEirless; onActivityResult must compare
     * against this value to recognize that return.
     */
    public static final int JUMP_TO_EIRLESS_CODE = 97;
    private BaseActivity context;
    private String moduleCode;
    private AgentWeb agent;
    private Handler deliver = new Handler(Looper.getMainLooper());
    private WebView webView;
    private KayouWebAndroidInterface nativeBridge;

    /**
     * Passes no preformatted string and no method, so data is always serialized to JSON and the
     * JavaScript function receives a null third argument.
     */
    private KayouWebAndroidInterface.NativeJsCallback nativeJsCallback = new KayouWebAndroidInterface.NativeJsCallback() {
        @Override
        public void invokeJsFunction(String method, Object data) {
            invokeWebCallback(method, data, null, null);
        }
    };

    public TmsWebAndroidInterface(AgentWeb agent, BaseActivity context, String moduleCode) {
        this.agent = agent;
        this.context = context;
        this.moduleCode = moduleCode;
        if (agent != null) {
            this.webView = agent.getWebCreator().getWebView();
        }

        nativeBridge = new KayouWebAndroidInterface(agent, context, moduleCode, nativeJsCallback);
    }

    @JavascriptInterface
    public void logout() {

        context.finish();
        // Posted to the main thread because @JavascriptInterface methods run on a WebView
        // background thread; below API 19 the page gets no callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //Android版本号在4.4及以上的使用此方法回调
            deliver.post(() -> webView.evaluateJavascript("onLogoutCallback('1')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    System.out.println("js 方法返回值 : " + value);
                }
            }));
        }
    }

    /**
     * 跳转设置
     */
    @JavascriptInterface
    public void jumpToSetting(String authorityName) {
        // Opens this app's own details page in system settings, addressed as package:<this package
        // name>.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception ex) {
            // If the settings screen can't be started, a dialog asks the user to grant the
            // permission by hand; authorityName is used only in this text.
            new MaterialDialog.Builder(context)
                    .content(
                            "请到打开 “设置->应用设置->授权管理->应用权限管理” 页面，" +
                                    "选择驼老板应用，" +
                                    "开启" + authorityName + "权限")
                    .positiveText("知道了")
                    .show();
            ex.printStackTrace();
        }

    }

    @JavascriptInterface
    public void jumpToLocationSetting() {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ex) {
            new MaterialDialog.Builder(context)
                    .content(
                            "请到打开位置服务")
                    .positiveText("知道了")
                    .show();
            ex.printStackTrace();
        }

    }

    /**
     * 跳转到内置PDF预览器，具体PDFViewer初始化页面请参见ExPDFActivity
     *
     * @param title  PDFViewer标题
     * @param pdfUrl 要预览的PDF URL
     */
    @JavascriptInterface
    public void jumpToPDFViewer(String title, String pdfUrl, boolean needShare) {
        Intent intent = new Intent(context, ExPDFActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pdfUrl", pdfUrl);
        intent.putExtra("needShare", needShare);
        context.startActivity(intent);
    }

    /**
     * @param phone 电话号码
     */
    @JavascriptInterface
    public void makePhoneCall(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void jumpToEirless() {
        // With no stored user or an empty login name, the method returns without a message or
        // callback to the page.
        String phoneNum = null;
        if (UserSpf.getEsUserEntity() != null) {
            phoneNum = UserSpf.getEsUserEntity().getLoginName();
        }
        if (StringUtil.isEmpty(phoneNum)) {

            return;
        }

        try {
            Uri mUri = Uri.parse("eirless://com.galnodor/relate_account");
            Uri.Builder mBuilder = mUri.buildUpon();            //Uri构建类实例化
            mBuilder.appendQueryParameter("phoneNum", phoneNum);//添加请求参数
            mBuilder.appendQueryParameter("callbackUrl", "eshipping://com.brareren");//添加请求参数
            mUri = mBuilder.build();
            Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
            // If no installed app handles the eirless scheme, the launch throws and the catch
            // shows an error toast.
            context.startActivityForResult(mIntent, JUMP_TO_EIRLESS_CODE);                             //启动新的Activity

        } catch (Exception ex) {
            ex.printStackTrace();
            Toasts.showErrorLong(context, "打开易提柜失败，请安装最新版本的易提柜");
        }
    }

    @JavascriptInterface
    public void jumpToBrowser(String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            Log.w(TAG, "jumpToBrowser unsupported url: " + url);
            return;
        }
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // BROWSABLE plus a cleared component and selector leave only the action, data and category
        // to decide which app opens the link.
        it.addCategory(Intent.CATEGORY_BROWSABLE);
        it.setComponent(null);
        it.setSelector(null);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);

    }

    @JavascriptInterface
    public void wechatShareCustom(String param) {
        // The JSON is parsed on the calling thread; the work then moves to the main handler so the
        // lifecycle-bound subscription is set up on the main thread.
        WXShareEntity entity = JsonUtil.json2Object(param, WXShareEntity.class);
        //当缩略图地址为空，就用默认的
        MyApp.getMainHandler().post(() -> {
            Observable.create((ObservableEmitter<Bitmap> emitter) -> {
                Bitmap bitmap = null;
                try {
                    // Glide's get() blocks until a 300 by 300 bitmap is ready, which is why this
                    // runs on the io scheduler; the launcher icon is used when thumbUrl is empty.
                    bitmap = Glide.with(context)
                            .load(StringUtil.isNotEmpty(entity.getThumbUrl()) ? entity.getThumbUrl() : R.mipmap.ic_launcher)
                            .asBitmap().into(300, 300).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ;
                // When loading fails, the exceptions are only printed and nothing is emitted, so
                // no share happens and the page is not told.
                if (bitmap != null) {
                    emitter.onNext(bitmap);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                    .subscribe((v) -> {
                        WXEntryActivity.wechatShare(entity, (Bitmap) v);
                    });
        });
    }

    /**
     * 通用的原生方法调用入口
     *
     * @param method   String 接口名称。
     * @param params   String 请求参数。
     * @param callback String 异步回调到 JS 函数。
     */
    @JavascriptInterface
    public void invoke_native(String method, String params, String callback) {
        Log.d(TAG, "method=" + method + ";params=" + params + ";callbackfunction=" + callback);
        // Only two names are supported; for both, params go on unparsed and the callback argument
        // is not passed on.
        if ("requestMapNavigation".equals(method)) {
            this.nativeBridge.requestMapNavigation(params);
        } else if ("requestLocation".equals(method)) {
            this.nativeBridge.requestLocation(params);
        }
        // 非法或不支持调用返回错误消息
        else {
            // An unsupported method openX with callback cb calls cb with the JSON of a code-4000
            // bean and openX; without a callback only a toast appears.
            if (StringUtil.isNotEmpty(callback)) {
                BaseBean resultBean = new BaseBean();
                resultBean.setCode("4000");
                resultBean.setMessage("当前版本不支持，请升级APP到最新版本");
                invokeWebCallback(callback, resultBean, null, method);
            } else {
                Toasts.showWarningLong(context, "当前版本不支持，请升级APP到最新版本");
            }
        }
    }

    public void invokeWebCallback(String callback, Object result, String resultStr, String method) {
        // A non-empty resultStr is sent as it is and result is ignored; otherwise result is
        // serialized.
        if (!StringUtil.isNotEmpty(resultStr)) {
            resultStr = JsonUtil.object2Json(result);
        }

        // A non-null method goes to the JavaScript function as a second argument, after the result
        // string.
        agent.getJsAccessEntrace().quickCallJs(callback, resultStr, method);
    }
}
