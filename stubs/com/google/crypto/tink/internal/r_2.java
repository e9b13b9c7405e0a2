package com.google.crypto.tink.internal;

import collect.FixedList;
import java.util.Collections;

/**
 * Stand-in for an R8-renamed class that the shipped build placed under tink's package; the code uses
 * it as the media player's queue of playing periods ([c], a FixedList of PeriodKey), and as the exchange SDK's ad
 * loader (CallbackWrapper.collapseAd: g its view router, b its creative holder).
 */
public final class r_2 {
    public volatile Object c = new FixedList(Collections.emptyList());
    /** The view router SwitchTask (kind 22) reads. */
    public Object g;
    public Object b;
}
