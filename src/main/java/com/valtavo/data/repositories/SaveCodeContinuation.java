/*
 * Resume state for UsersMeRepository.saveCode that keeps the repository, the step and the last
 * resumed value; invokeSuspend re-enters saveCode with null and this object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of UsersMeRepository.saveCode.
public final class SaveCodeContinuation extends ContinuationImpl {
    public UsersMeRepository repository;
    public int label;
    public final UsersMeRepository usersMeRepository$;

    public SaveCodeContinuation(UsersMeRepository usersMeRepository, ContinuationImpl continuation) {
        super(continuation);
        usersMeRepository$ = usersMeRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // Step 3, for example, still reads back as 3 from the low bits after this OR.
        label |= Integer.MIN_VALUE;
        return usersMeRepository$.saveCode(null, this);
    }

    public Object result;
}
