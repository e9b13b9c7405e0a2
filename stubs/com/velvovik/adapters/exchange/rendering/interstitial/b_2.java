// Stand-in for the exchange SDK's R8-renamed interstitial controller b_2 (CallbackWrapper.collapseAd): c() lets go of
// the expanded view.
package com.velvovik.adapters.exchange.rendering.interstitial;

public class b_2 extends f_2 {
    public void c() {
        i = null;
    }
}
