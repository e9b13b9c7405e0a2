/*
 * Resumes UserPrefsStorage.savePcAndTv by storing the delivered value and re-entering the method
 * with this object; only label and result are kept.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of UserPrefsStorage.savePcAndTv.
public final class SavePcAndTvContinuation extends ContinuationImpl {
    public int label;
    public final UserPrefsStorage userPrefsStorage$;

    public SavePcAndTvContinuation(UserPrefsStorage userPrefsStorage, ContinuationImpl continuation) {
        super(continuation);
        userPrefsStorage$ = userPrefsStorage;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // A label of 1 turns into -2147483647 here.
        label |= Integer.MIN_VALUE;
        return userPrefsStorage$.savePcAndTv(this);
    }

    public Object result;
}
