// Stand-in for the exchange SDK's R8-renamed web view holder d_2 (CallbackWrapper): h the view shown, i the one
// used when h is not set.
package com.velvovik.adapters.exchange.rendering.views.webview;

public class d_2 {
    public i_2 h;
    public i_2 i;
}
