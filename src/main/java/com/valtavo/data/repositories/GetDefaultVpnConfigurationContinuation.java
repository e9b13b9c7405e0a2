/*
 * Has a single saved slot, the repository, for getDefaultVpnConfiguration; a resume stores the
 * incoming value, flags label and re-enters the method.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of SessionRepository.getDefaultVpnConfiguration.
public final class GetDefaultVpnConfigurationContinuation extends ContinuationImpl {
    public SessionRepository repository;
    public int label;
    public final SessionRepository sessionRepository$;

    public GetDefaultVpnConfigurationContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        sessionRepository$ = sessionRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The first argument is null, so all this call can get from the earlier run travels in
        // this object.
        return sessionRepository$.getDefaultVpnConfiguration(null, this);
    }

    public Object result;
}
