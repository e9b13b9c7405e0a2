// Stand-in for the exchange SDK's R8-renamed interstitial controller f_2 (CallbackWrapper kinds 15 and collapseAd):
// f the web view, i the view shown expanded, p whether it is expanded; d() shows it expanded (kept as the flag),
// cancel() stops it (clears the flag).
package com.velvovik.adapters.exchange.rendering.interstitial;

import com.velvovik.adapters.exchange.rendering.views.webview.i_2;

public class f_2 {
    public i_2 f;
    public i_2 i;
    public boolean p;

    public void d() {
        p = true;
    }

    public void cancel() {
        p = false;
    }
}
