/*
 * Keeps a loaded ad's listener and unit id in plain fields. destroy is one-way, and after it
 * getListener returns null and isExpired returns true.
 */
package com.velvovik.mediation.core;

import com.velvovik.mediation.api.MediationAdListener;

/**
 * Base of a network's loaded ad: holds the listener its events go to. A destroyed ad counts as
 * expired and reports nothing more.
 */
public abstract class MediationAdBase implements MediationAd {
    private MediationAdListener listener;
    private boolean destroyed;
    private String unitId;

    @Override
    public MediationAdListener getListener() {
        // A listener set after destroy is stored but never returned, since destroyed is never
        // reset.
        return destroyed ? null : listener;
    }

    public void setListener(MediationAdListener listener) {
        this.listener = listener;
    }

    /** The network's unit (zone) id the ad was loaded for. */
    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public boolean isExpired() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
