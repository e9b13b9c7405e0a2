package y4;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Stand-in for the R8-renamed AndroidX WebKit JsReplyProxy implementation (e_2): wraps the WebView's reply proxy. */
public final class e_2 {
    public final JsReplyProxyBoundaryInterface boundaryInterface;

    public e_2(JsReplyProxyBoundaryInterface boundaryInterface) {
        this.boundaryInterface = boundaryInterface;
    }
}
