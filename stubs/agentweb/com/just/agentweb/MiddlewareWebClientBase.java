package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library: a WebViewClient given through useMiddlewareWebClient.
 */
public class MiddlewareWebClientBase extends WebViewClient {
}
