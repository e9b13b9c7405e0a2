// Stand-in for the Talmevex ad SDK's WebView client base (com.talmevex.adsdk.inner.web), an outside ad network
// SDK that Maven Central does not serve. Called members only: subclasses answer resource requests and hear when
// the render process is gone.
package com.talmevex.adsdk.inner.web;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class InterceptingWebViewClient extends WebViewClient {

    /** The renderer died; the client must drop the WebView it served. */
    public abstract void onRenderProcessGone(RenderProcessGoneDetail detail);

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        onRenderProcessGone(detail);
        // Handled here, so the app process is not killed with the renderer.
        return true;
    }
}
