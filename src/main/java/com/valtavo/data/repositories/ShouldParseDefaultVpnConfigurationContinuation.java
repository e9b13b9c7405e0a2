/*
 * Saves a key string, the repository and a ParsedVpnConfig while
 * shouldParseDefaultVpnConfiguration is suspended, and resumes it by storing the incoming value
 * and re-entering the method.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import vpnconfig.ParsedVpnConfig;

// Suspend state of SessionRepository.shouldParseDefaultVpnConfiguration.
public final class ShouldParseDefaultVpnConfigurationContinuation extends ContinuationImpl {
    public String key;
    public SessionRepository repository;
    public ParsedVpnConfig parsedVpnConfig;
    public int label;
    public final SessionRepository sessionRepository$;

    public ShouldParseDefaultVpnConfigurationContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        sessionRepository$ = sessionRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Re-entry passes null for the first argument, and the saved key and config stay on this
        // object for the call to reach.
        return sessionRepository$.shouldParseDefaultVpnConfiguration(null, this);
    }

    public Object result;
}
