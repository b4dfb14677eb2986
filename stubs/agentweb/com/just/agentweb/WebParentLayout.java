package com.just.agentweb;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the AgentWeb library: the frame that holds the WebView and, after a main-frame
 * error, an error text over it (a tap reloads).
 */
public class WebParentLayout extends FrameLayout {
    private final WebView webView;
    private TextView errorView;

    WebParentLayout(Context context, WebView webView) {
        super(context);
        this.webView = webView;
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public AbsAgentWebUIController provide() {
        return new AbsAgentWebUIController() {
            @Override
            public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
                if (errorView == null) {
                    errorView = new TextView(getContext());
                    errorView.setGravity(Gravity.CENTER);
                    errorView.setText("页面加载失败，点击重试");
                    errorView.setBackgroundColor(0xFFFFFFFF);
                    errorView.setOnClickListener(v -> webView.reload());
                    addView(errorView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                errorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShowMainFrame() {
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
            }
        };
    }
}
