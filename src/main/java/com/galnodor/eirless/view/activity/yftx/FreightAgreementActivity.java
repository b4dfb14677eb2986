/*
 * Shows a web page in an AgentWeb view that fills the container. The title comes from the "title"
 * extra, with a fixed fallback, and the address comes from "httpUrl", or the PYB HTML base when
 * that extra is absent.
 */
package com.galnodor.eirless.view.activity.yftx;

import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.solvedor.base.BaseActivity;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.StringUtil;
import com.galnodor.eirless.R;

/**
 * A freight settlement page (extras title, httpUrl), e.g. the agreement or 我的红包; /eirless/fin opens the PYB home.
 */
public class FreightAgreementActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_agreement;
    }

    @Override
    protected void init() {
        initToolbar(findViewById(R.id.lBar));
        String url = getIntent().getStringExtra("httpUrl");
        setActionBarTitle(StringUtil.isEmpty(getIntent().getStringExtra("title"), "理财"));
        // Both layout params of -1 equal MATCH_PARENT, so the web view fills the container in
        // width and height.
        AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) findViewById(R.id.container), new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go(url == null ? ServerConfig.PYB_HTML_URL : url);
    }
}
