/*
 * Hosts a web app in the base web activity and connects it to native code in both directions. init
 * exposes a TmsWebAndroidInterface under the name phy_android_app for the page to call, and on the
 * first page load the activity calls the page's web_appConfig and then web_loginUser functions.
 * webviewBack chooses between in-page back, web history back and closing the screen, and a result
 * for request code 97 asks the page to refresh.
 */
package com.brareren.eshipping.view.activity;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.webkit.ValueCallback;

import com.solvedor.base.BaseWebAppActivity;
import com.solvedor.base.MyApp;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.Toasts;
import com.brareren.eshipping.jsintf.TmsWebAndroidInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * 井云H5通用内嵌
 */
public class TmsWebAppActivity extends BaseWebAppActivity {

    private static final String TAG = "TmsWebAppActivity";
    public String acltAppToken;
    public boolean isContracted;

    private static final String JS_BRIDGE_KEY = "phy_android_app";

    @Override
    protected void init() {
        super.init();

        //获取登录token和签约状态
        Intent intent = getIntent();
        if (intent != null) {
            acltAppToken = intent.getStringExtra("acltAppToken");
            // When the intent exists but has no isContracted extra, the flag defaults to true.
            isContracted = intent.getBooleanExtra("isContracted", true);
        }
        //WebView加注入对象
        mAgentWeb.getJsInterfaceHolder().addJavaObject(JS_BRIDGE_KEY, new TmsWebAndroidInterface(mAgentWeb, TmsWebAppActivity.this, moduleCode));
    }

    @Override
    protected void pageFirstLoad() {
        super.pageFirstLoad();


            // The config call is issued before the token call, so the page receives the app
            // settings first.
            injectAppConfig();
            injectToken();


    }

    private void injectToken() {
        // The token goes inside single quotes in the script, while the log line prints asterisks
        // in its place.
        String script = String.format("web_loginUser('%s')", acltAppToken);
        Log.d(TAG, "web_loginUser('***')");

        mAgentWeb.getJsAccessEntrace().quickCallJs(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d(TAG, "injectToken result : " + value);
            }
        });
    }

    private void injectAppConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put("isContracted", isContracted);
        map.put("appSource", "HYT_APP");
        // A version name of 2.3.1 gives appVersion android_V2.3.1; the map is then serialized to
        // JSON and wrapped in single quotes as the argument of web_appConfig.
        map.put("appVersion", "android_V" +  ApplicationUtil.getVersionName(MyApp.getAppContext()));

        String jsonStr = JsonUtil.object2Json(map);
        String script = String.format("web_appConfig('%s')", jsonStr);
        Log.d(TAG, script);

        mAgentWeb.getJsAccessEntrace().quickCallJs(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d(TAG, "injectAppConfig result : " + value);
            }
        });
    }

    /**
     * 按钮返回上一页，若有遇到特殊情况，重新覆写本方法
     */
    @Override
    protected void webviewBack() {
        boolean canGoBack = false;

        String url = mAgentWeb.getWebCreator().getWebView().getUrl();
        if (url == null) {
            url = "";
        }
        // Pages whose URL contains #/webview? handle back themselves through web_webviewBack, and
        // nothing else happens on the native side.
        if(url.contains("#/webview?")){
            mAgentWeb.getJsAccessEntrace().quickCallJs("web_webviewBack");
            return;
        }

        //首页及各主页面直接关闭
        if (httpUrl.equals(url) || url.endsWith("/home") || url.endsWith("/market") || url.endsWith("/order") || url.endsWith("/mine")) {
            canGoBack = true;
        }

        if (mWebView.canGoBack() && !canGoBack) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==97){
            // evaluateJavascript needs API 19 (KitKat) or later, so older systems get an error
            // toast instead of the refresh call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript("web_refresh_bind()", s -> Log.i("web_refresh_bind",s));
            }else {
                Toasts.showErrorLong(this,"android系统版本太低");
            }
        }
    }
}
