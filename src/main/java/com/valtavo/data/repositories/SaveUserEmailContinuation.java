/*
 * Resume state for saveUserEmail; no email is saved, so only the step and result travel back into
 * the call.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of UserPrefsStorage.saveUserEmail.
public final class SaveUserEmailContinuation extends ContinuationImpl {
    public int label;
    public final UserPrefsStorage userPrefsStorage$;

    public SaveUserEmailContinuation(UserPrefsStorage userPrefsStorage, ContinuationImpl continuation) {
        super(continuation);
        userPrefsStorage$ = userPrefsStorage;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The first argument is null on this call.
        return userPrefsStorage$.saveUserEmail(null, this);
    }

    public Object result;
}
