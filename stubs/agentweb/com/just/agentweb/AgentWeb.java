package com.just.agentweb;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Stand-in for the AgentWeb library: a builder around a real android.webkit.WebView. It puts the
 * WebView in the given parent, sets the clients, adds the JS objects and loads the URL. The
 * progress indicator options are accepted and draw nothing.
 */
public class AgentWeb {
    private final WebView webView;
    private final WebParentLayout webParentLayout;

    private AgentWeb(AgentBuilder b) {
        webView = new WebView(b.activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webParentLayout = new WebParentLayout(b.activity, webView);
        b.parent.addView(webParentLayout, b.layoutParams);
        // Only one client is set here: a middleware client, when given, replaces the one passed to
        // setWebViewClient, whereas the AgentWeb library chains middleware clients in front of the
        // builder's client.
        WebViewClient client = b.middlewareWebClient != null ? b.middlewareWebClient
                : b.webViewClient != null ? b.webViewClient : new WebViewClient();
        client.webParentLayout = webParentLayout;
        webView.setWebViewClient(client);
        webView.setWebChromeClient(b.webChromeClient != null ? b.webChromeClient : new WebChromeClient());
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Goes one step back in the WebView history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebViewClient webViewClient;
        private MiddlewareWebClientBase middlewareWebClient;
        private WebChromeClient webChromeClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.parent = parent;
            this.layoutParams = lp;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        public AgentBuilder closeIndicator() {
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase client) {
            this.middlewareWebClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            this.webChromeClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }

        public FrameLayout getWebParentLayout() {
            return webParentLayout;
        }
    }

    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object obj) {
            webView.addJavascriptInterface(obj, name);
            return this;
        }
    }

    public class JsAccessEntrace {
        /** Calls method('p1','p2',...) in the page; each param goes in as a JS string. */
        public void quickCallJs(String method, String... params) {
            quickCallJs(method, null, params);
        }

        /** A method given without params that already ends in ")" is run as written; a call off the main thread is posted to it. */
        public void quickCallJs(String method, ValueCallback<String> callback, String... params) {
            StringBuilder js = new StringBuilder(method);
            if (params.length > 0 || !method.trim().endsWith(")")) {
                js.append('(');
                for (int i = 0; i < params.length; i++) {
                    if (i > 0) js.append(',');
                    js.append('\'').append(params[i] == null ? "" : params[i].replace("\\", "\\\\")
                            .replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")).append('\'');
                }
                js.append(')');
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                webView.evaluateJavascript(js.toString(), callback);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(js.toString(), callback));
            }
        }
    }

    public class IUrlLoader {
        public void loadData(String data, String mimeType, String encoding) {
            webView.loadDataWithBaseURL(null, data, mimeType, encoding, null);
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            // Only destroys the WebView and leaves it in its parent, whereas the AgentWeb
            // library's lifecycle also stops loading and detaches the WebView before destroying
            // it.
            webView.destroy();
        }
    }
}
