package com.velvovik.mediation.core;

import errors.AdError;

/**
 * Stand-in for the CAS mediation's R8-renamed full-screen ad of its Google adapter (b_2) (the
 * mediation core is an ad service): the ad whose listener gets the shown, clicked, closed, rewarded
 * and failed events. Called members only.
 */
public class b_2 {
    public Listener listener;

    public interface Listener {
        /** Shown. */
        void a(b_2 ad);

        /** Clicked. */
        void f(b_2 ad);

        /** Reward earned. */
        void p(b_2 ad);

        /** Closed. */
        void r(b_2 ad);

        /** Failed to show. */
        void s(b_2 ad, AdError error);
    }
}
