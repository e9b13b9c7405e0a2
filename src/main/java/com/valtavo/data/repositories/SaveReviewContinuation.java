/*
 * Resume record for saveReview that holds only the step and the resumed value.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of UserPrefsStorage.saveReview.
public final class SaveReviewContinuation extends ContinuationImpl {
    public int label;
    public final UserPrefsStorage userPrefsStorage$;

    public SaveReviewContinuation(UserPrefsStorage userPrefsStorage, ContinuationImpl continuation) {
        super(continuation);
        userPrefsStorage$ = userPrefsStorage;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Passes the literal false for the boolean, since this class stores no flag to pass
        // instead.
        return userPrefsStorage$.saveReview(false, this);
    }

    public Object result;
}
