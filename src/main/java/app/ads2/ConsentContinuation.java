/*
 * Keeps the state of a suspended ConsentManager.initializeAds call: a saved activity, manager and
 * flag, plus the label and the last resumed value. invokeSuspend stores the delivered result and
 * calls initializeAds again with null, false and this object.
 */
package app.ads2;

import android.app.Activity;

import app.continuations.impl.ContinuationImpl;

public final class ConsentContinuation extends ContinuationImpl {
    public Activity savedActivity;
    public ConsentManager savedConsentManager;
    public boolean savedFlag;
    public int label;
    public Object result;

    public final ConsentManager consentManager;

    public ConsentContinuation(ConsentManager consentManager, ContinuationImpl completion) {
        super(completion);
        this.consentManager = consentManager;
    }

    /**
     * 1 << 31 is Integer.MIN_VALUE, the sign bit, so OR-ing it in leaves the lower label bits
     * unchanged.
     */
    private static final int resumeMask = 1 << 31;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= resumeMask;
        return this.consentManager.initializeAds(null, false, this);
    }
}
