package com.galnodor.dugui.view.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import com.just.agentweb.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.galnodor.dugui.R;
import com.galnodor.eirless.widget.MyProgressLayout;
import com.just.agentweb.AgentWeb;
import com.solvedor.base.BaseActivity;
import com.solvedor.util.StringUtil;

/**
 * A third party's web page (extras "httpUrl", "title"). Every page the site moves to is first
 * offered to parseHttpUrl; a page it handles is not loaded.
 */
public class BaseThirdWebActivity extends BaseActivity {

    protected AgentWeb mAgentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_web;
    }

    @Override
    protected void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        initToolbar4(findViewById(R.id.lBar));
        String title = getIntent().getStringExtra("title");
        if (!StringUtil.isEmpty(title)) {
            setActionBarTitle(title);
        }
        MyProgressLayout progressLayout = findViewById(R.id.progressLayout);
        progressLayout.hide();
        LinearLayout container = findViewById(R.id.container);
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return parseHttpUrl(request.getUrl().toString());
                    }
                })
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("httpUrl"));
    }

    /** true when the page was handled here and is not to be loaded */
    protected boolean parseHttpUrl(String httpUrl) {
        return false;
    }
}
