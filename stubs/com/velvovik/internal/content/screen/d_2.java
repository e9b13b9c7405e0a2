package com.velvovik.internal.content.screen;

import errors.AdError;

/**
 * Stand-in for the CAS SDK's R8-renamed request of a full-screen ad (d_2) (see
 * com/velvovik/sdk/screen/a_2.java): [q] is the app's callback that gets the ad's load and show
 * events; [d] the CAS id, [h] the ad format ([b] its key) and v() the request's name; onShown(impression)
 * tells the callback the ad is shown; [e] the mediation that serves it ([e].e its name).
 */
public final class d_2 {
    public Callback q;
    public String d;
    public Format h = new Format(0);
    public String name = "";
    public Mediation e;

    public String v() {
        return name;
    }

    public void onShown(com.velvovik.internal.content.c_2 impression) {
        if (q != null) q.onAdShown();
    }

    public static final class Format {
        public final int b;

        public Format(int key) {
            this.b = key;
        }
    }

    public interface Callback {
        void onAdLoaded();

        void onAdFailedToLoad(AdError error);

        void onAdShown();

        void onAdFailedToShow(AdError error);

        void onAdClosed();
    }

    public static final class Mediation {
        public String e;
    }
}
