/*
 * Shows the page given by the httpUrl extra inside an AgentWeb view placed in container. A custom
 * WebViewClient logs page starts and navigation requests, and cancels any load that hits an SSL
 * error. The back key and the toolbar home button both open a confirmation dialog, and the screen
 * finishes only on the positive choice.
 */
package com.galnodor.dugui.view.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.MenuItem;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solvedor.base.BaseActivity;
import com.solvedor.util.StringUtil;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.galnodor.dugui.R;

public class ExWebActivity extends BaseActivity {
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.flStatus)
    FrameLayout flStatus;

    private String httpUrl;

    /**
     * Logs each page start and navigation request without changing either; navigation decisions
     * are left to the superclass.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            System.out.println("onPageStarted : " + url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url;
            // WebResourceRequest.getUrl is available only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            } else {
                url = request.toString();
            }

            System.out.println("shouldOverrideUrlLoading : " + url);

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            System.out.println(error.toString());
            // Cancelling stops the load instead of proceeding past the certificate error.
            if (handler != null)
                handler.cancel();
        }
    };

    private WebView mWebView;
    AgentWeb mAgentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_web;
    }

    @Override
    protected void init() {
        toolbar.setTitle("");
        initToolbar4(lBar);
        String title = getIntent().getStringExtra("title");
        if (!StringUtil.isEmpty(title)) {
            toolbar.setTitle(title);
        }

        httpUrl = getIntent().getStringExtra("httpUrl");

        try {
            // The -1 values are MATCH_PARENT, so the web view fills container.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setWebViewClient(mWebViewClient)
                    .createAgentWeb()
                    .ready()
                    .go(httpUrl);

            // The WebView is read back after creation so its settings can be changed.
            mWebView = mAgentWeb.getWebCreator().getWebView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets the page load some insecure subresources on an HTTPS
                // page.
                mWebView.getSettings().setMixedContentMode(
                        WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception e) {
            // Setup errors are only printed, so the screen stays open with an empty container.
            e.printStackTrace();
        }
    }

    private void backWebView() {
        // The negative button only dismisses the dialog and leaves the page open.
        new MaterialDialog.Builder(this)
                .title("确定退出在线沟通？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive((dialog, which) -> finish())
                .show();
    }

    @Override
    public void onBackPressed() {
        // The back key always shows the dialog, so it never steps back through the web history.
        backWebView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backWebView();
            // Returning true consumes the home click so the superclass does not handle it too.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
