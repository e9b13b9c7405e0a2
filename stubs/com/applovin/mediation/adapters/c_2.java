package com.applovin.mediation.adapters;

/**
 * Stand-in for an R8-merged callback class (c_2) that SwitchTask (kinds 22 and 23) builds and passes on (kind 2: the
 * expand's animation callback over the owner and the MRAID method); no file shows its body, so it keeps its values.
 */
public final class c_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public c_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
