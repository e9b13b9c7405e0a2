/*
 * Resume record for readBundledConfig with no saved locals, holding only the step in label and the
 * value delivered back.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of SessionRepository.readBundledConfig.
public final class ReadBundledConfigContinuation extends ContinuationImpl {
    public int label;
    public final SessionRepository sessionRepository$;

    public ReadBundledConfigContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        sessionRepository$ = sessionRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The argument is null on re-entry, so this object is the call's only other input.
        return sessionRepository$.readBundledConfig(null, this);
    }

    public Object result;
}
