// Stand-in for the exchange SDK's R8-renamed creative i_2 (CallbackWrapper.collapseAd): d its ad view.
package com.velvovik.adapters.exchange.rendering.models;

public class i_2 {
    public com.velvovik.adapters.exchange.rendering.views.c_2 d;
}
