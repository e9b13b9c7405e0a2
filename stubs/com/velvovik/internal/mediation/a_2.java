package com.velvovik.internal.mediation;

import com.velvovik.internal.bidding.c_2;

/**
 * Stand-in for the mediation core's R8-renamed ad manager (a_2): its waterfall units [c] and bidding candidate [d];
 * w(price) keeps a unit's price and e() follows it (TaskRunnable kind 17; plain).
 */
public final class a_2 {
    public final Waterfall c = new Waterfall();
    public final Bidding d = new Bidding();
    public double price;

    public void w(double price) {
        this.price = price;
    }

    public void e() {
    }

    /** The waterfall: [b] are its units. */
    public static final class Waterfall {
        public c_2[] b = new c_2[0];
    }

    /** The bidding side: [b] gives the current bidding candidate, if any. */
    public static final class Bidding {
        public volatile f_2 candidate;

        public f_2 b() {
            return candidate;
        }
    }
}
