/*
 * Opens the address given in the "url" intent extra inside an AgentWeb view that fills the
 * container layout, under a toolbar with an empty title.
 */
package com.galnodor.eirless.view.activity.insurance;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.solvedor.base.BaseActivity;
import com.just.agentweb.AgentWeb;
import com.galnodor.eirless.R;

/**
 * 承保人信息，保单
 */
public class InsuranceWebActivity extends BaseActivity {
    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.flStatus)
    FrameLayout flStatus;
    @BindView(R.id.lBar)
    LinearLayout lBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String url;
    AgentWeb mAgentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insurance_web;
    }

    @Override
    protected void init() {
        initToolbar(lBar);
        // Clears the toolbar title after initToolbar has set up the bar.
        toolbar.setTitle("");

        url = getIntent().getStringExtra("url");
        // If building or loading the web view throws, the exception is only printed and the
        // container stays empty.
        try {
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(url);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
