// Stand-in for the exchange renderer's interstitial view (part of the ad SDK, not in the tree): the render view, the
// dialog it is shown in and the browser-close receiver, as fields its bridge sets.
package com.velvovik.adapters.exchange.api.rendering;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import com.velvovik.adapters.exchange.rendering.utils.broadcast.local.BrowserCloseReceiver;
import com.velvovik.adapters.exchange.rendering.views.RenderView;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialController;
import com.velvovik.adapters.exchange.rendering.views.interstitial.InterstitialDialog;
import com.velvovik.mediation.core.ViewDelegate;

public class InterstitialView extends FrameLayout {
    public final InterstitialController interstitialController = new InterstitialController();
    public RenderView renderView;
    public InterstitialDialog dialog;
    public BrowserCloseReceiver browserCloseReceiver;
    private ViewDelegate interstitialViewListener;

    /** Brings the ad back when the in-app browser opened from it closes. */
    public final Runnable broadcastListener = () -> {
        if (dialog != null && !dialog.isShowing() && !dialog.isClosed()) dialog.show();
    };

    public InterstitialView(Context context) {
        super(context);
    }

    public void setScreenVisibility(int visibility) {
        setVisibility(visibility);
    }

    public ViewDelegate getInterstitialViewListener() {
        return interstitialViewListener;
    }

    public void setInterstitialViewListener(ViewDelegate listener) {
        interstitialViewListener = listener;
    }

    public void setPubBackGroundOpacity(float opacity) {
        setBackgroundColor(Color.argb(Math.round(opacity * 255), 0, 0, 0));
    }
}
