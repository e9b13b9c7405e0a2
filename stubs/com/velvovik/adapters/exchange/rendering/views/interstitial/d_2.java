package com.velvovik.adapters.exchange.rendering.views.interstitial;

/**
 * Stand-in for an R8-merged runnable of the CAS exchange rendering (d_2) that SwitchTask (kind 22) posts to the web
 * view with its content; what it does there the call does not show, so it runs nothing.
 */
public final class d_2 implements Runnable {
    public final com.velvovik.adapters.exchange.rendering.views.webview.i_2 view;
    public final Object content;

    public d_2(com.velvovik.adapters.exchange.rendering.views.webview.i_2 view, Object content) {
        this.view = view;
        this.content = content;
    }

    @Override
    public void run() {
    }
}
