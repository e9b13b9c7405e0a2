/*
 * A loaded ad must say which listener receives its events.
 */
package com.velvovik.mediation.core;

import com.velvovik.mediation.api.MediationAdListener;

/** A loaded ad; it reports its events to the listener the mediation gave it. */
public interface MediationAd {
    MediationAdListener getListener();
}
