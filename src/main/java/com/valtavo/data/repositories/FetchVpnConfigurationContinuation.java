/*
 * Carries fetchVpnConfiguration's saved fields (a key, a value, a flag, data and the repository)
 * across a suspension, and feeds the resumed value back into a fresh call.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of SessionRepository.fetchVpnConfiguration.
public final class FetchVpnConfigurationContinuation extends ContinuationImpl {
    public String key;
    public String value;
    public SessionRepository repository;
    public Object data;
    public boolean enabled;
    public int label;
    public final SessionRepository sessionRepository$;

    public FetchVpnConfigurationContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        sessionRepository$ = sessionRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The call passes the literal false; the saved flag stays in enabled, which this class
        // never reads.
        return sessionRepository$.fetchVpnConfiguration(false, this);
    }

    public Object result;
}
