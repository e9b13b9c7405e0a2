package com.velvovik.internal.content.screen;

import android.app.Activity;
import android.content.Context;
import com.velvovik.internal.content.c_2;
import com.velvovik.sdk.base.Main;
import errors.AdError;

/**
 * Stand-in for the CAS SDK's R8-renamed content of a full-screen ad (a_2) (see
 * com/velvovik/sdk/screen/a_2.java): loads and shows plainly on the main thread, reporting to the
 * request's callback [c].q and the impression to [n_2]. A load fails while the SDK has no started
 * manager; an ad shows once.
 */
public final class a_2 {
    public final d_2 c = new d_2();
    public ImpressionListener n_2;
    private boolean loaded;
    private boolean shown;

    public interface ImpressionListener {
        void onAdImpression(com.velvovik.sdk.a_2 impression);
    }


    /** Loads the ad. */
    public void D(int attempt, Context context) {
        Main.getHandler().post(() -> {
            d_2.Callback callback = c.q;
            if (!com.velvovik.internal.main.e_2.isStarted()) {
                if (callback != null) callback.onAdFailedToLoad(AdError.NOT_INITIALIZED);
                return;
            }
            loaded = true;
            if (callback != null) callback.onAdLoaded();
        });
    }

    /** Whether a loaded ad is ready to show. */
    public boolean N() {
        return loaded && !shown;
    }

    /** Shows the ad over the activity: shown, impression, closed; or a failure when it can't. */
    public void O(Activity activity, boolean muted) {
        Main.getHandler().post(() -> {
            d_2.Callback callback = c.q;
            if (!N() || activity.isFinishing()) {
                if (callback != null) callback.onAdFailedToShow(AdError.NOT_READY);
                return;
            }
            shown = true;
            if (callback != null) callback.onAdShown();
            if (n_2 != null) n_2.onAdImpression(new c_2("CAS", 0.0, 0));
            if (callback != null) callback.onAdClosed();
        });
    }
}
