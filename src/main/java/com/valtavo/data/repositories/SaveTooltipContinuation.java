/*
 * Resume holder for AppPreferencesRepository.saveTooltip with only label and result; invokeSuspend
 * re-enters saveTooltip with this object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of AppPreferencesRepository.saveTooltip.
public final class SaveTooltipContinuation extends ContinuationImpl {
    public int label;
    public final AppPreferencesRepository appPreferencesRepository$;

    public SaveTooltipContinuation(AppPreferencesRepository appPreferencesRepository, ContinuationImpl continuation) {
        super(continuation);
        appPreferencesRepository$ = appPreferencesRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit is added here and never cleared, so a label of 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return appPreferencesRepository$.saveTooltip(this);
    }

    public Object result;
}
