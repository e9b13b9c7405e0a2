package com.velvovik.internal.mediation;

import com.velvovik.mediation.core.a_2;

/** Stand-in for the mediation core's R8-renamed ad unit (f_2): its price, its loaded agent and whether it is loading. */
public class f_2 {
    public final Price c = new Price();
    public a_2 d;
    public boolean loading;

    public boolean w() {
        return loading;
    }

    public a_2 l() {
        return d;
    }

    /** The unit's price ([l]). */
    public static final class Price {
        public double l;
    }
}
