/*
 * Carries the step and the resumed value of saveUserAgreement across a suspension, and calls the
 * method again when the value arrives.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of AppPreferencesRepository.saveUserAgreement.
public final class SaveUserAgreementContinuation extends ContinuationImpl {
    public int label;
    public final AppPreferencesRepository appPreferencesRepository$;

    public SaveUserAgreementContinuation(AppPreferencesRepository appPreferencesRepository, ContinuationImpl continuation) {
        super(continuation);
        appPreferencesRepository$ = appPreferencesRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // With the sign bit set, label is negative for any step from 0 up to Integer.MAX_VALUE.
        label |= Integer.MIN_VALUE;
        return appPreferencesRepository$.saveUserAgreement(this);
    }

    public Object result;
}
