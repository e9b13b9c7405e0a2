/*
 * Step and result holder for saveMe that keeps no other locals; a resume re-enters saveMe with a
 * null first argument.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of UsersMeRepository.saveMe.
public final class SaveMeContinuation extends ContinuationImpl {
    public int label;
    public final UsersMeRepository usersMeRepository$;

    public SaveMeContinuation(UsersMeRepository usersMeRepository, ContinuationImpl continuation) {
        super(continuation);
        usersMeRepository$ = usersMeRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets only bit 31 of label.
        label |= Integer.MIN_VALUE;
        return usersMeRepository$.saveMe(null, this);
    }

    public Object result;
}
