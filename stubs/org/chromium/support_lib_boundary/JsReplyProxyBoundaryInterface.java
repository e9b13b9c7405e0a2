package org.chromium.support_lib_boundary;

/** Stand-in for the WebView support library's JS reply proxy boundary interface; called members only. */
public interface JsReplyProxyBoundaryInterface {
}
