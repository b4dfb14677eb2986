package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Stand-in for the AgentWeb library: the platform WebViewClient; a main-frame load error shows
 * the error page of the AgentWeb that uses it.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    WebParentLayout webParentLayout;

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && webParentLayout != null) {
            webParentLayout.provide().onMainFrameError(view, error.getErrorCode(),
                    String.valueOf(error.getDescription()), request.getUrl().toString());
        }
    }
}
