package com.just.agentweb;

/**
 * Stand-in for the AgentWeb library: a WebChromeClient middleware (only held as a field type).
 */
public class MiddlewareWebChromeBase extends WebChromeClient {
}
