package com.just.agentweb;

import android.webkit.WebView;

/**
 * Stand-in for the AgentWeb library: shows or hides the error page of a WebParentLayout.
 */
public abstract class AbsAgentWebUIController {
    public abstract void onMainFrameError(WebView view, int errorCode, String description, String failingUrl);

    public abstract void onShowMainFrame();
}
