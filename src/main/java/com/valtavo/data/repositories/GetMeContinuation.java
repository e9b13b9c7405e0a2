/*
 * Lets UsersMeRepository.getMe suspend and later continue, keeping the repository in a field and
 * routing each resumed value back through a new getMe call.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of UsersMeRepository.getMe.
public final class GetMeContinuation extends ContinuationImpl {
    public UsersMeRepository repository;
    public int label;
    public final UsersMeRepository usersMeRepository$;

    public GetMeContinuation(UsersMeRepository usersMeRepository, ContinuationImpl continuation) {
        super(continuation);
        usersMeRepository$ = usersMeRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // Only the top bit changes; any step already held in label is kept.
        label |= Integer.MIN_VALUE;
        return usersMeRepository$.getMe(this);
    }

    public Object result;
}
