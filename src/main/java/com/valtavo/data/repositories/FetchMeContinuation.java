/*
 * Keeps the data and the repository of UsersMeRepository.fetchMe alive while it is suspended;
 * invokeSuspend stores the delivered value, marks label and calls fetchMe again with this same
 * object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of UsersMeRepository.fetchMe.
public final class FetchMeContinuation extends ContinuationImpl {
    public Object data;
    public UsersMeRepository repository;
    public int label;
    public final UsersMeRepository usersMeRepository$;

    public FetchMeContinuation(UsersMeRepository usersMeRepository, ContinuationImpl continuation) {
        super(continuation);
        usersMeRepository$ = usersMeRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // Example: a saved step of 1 becomes -2147483647, so the sign bit is set while the low
        // bits still read 1.
        label |= Integer.MIN_VALUE;
        return usersMeRepository$.fetchMe(this);
    }

    public Object result;
}
