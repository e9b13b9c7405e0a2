/*
 * Holds a text string, the repository and a ParsedVpnConfig over a suspension of
 * shouldUpdateConfig, and calls it again with the resumed value in result.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import vpnconfig.ParsedVpnConfig;

// Suspend state of SessionRepository.shouldUpdateConfig.
public final class ShouldUpdateConfigContinuation extends ContinuationImpl {
    public String text;
    public SessionRepository repository;
    public ParsedVpnConfig parsedVpnConfig;
    public int label;
    public final SessionRepository sessionRepository$;

    public ShouldUpdateConfigContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        sessionRepository$ = sessionRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // A step of 1 reads -2147483647 after this line, and clearing the top bit restores 1.
        label |= Integer.MIN_VALUE;
        return sessionRepository$.shouldUpdateConfig(null, this);
    }

    public Object result;
}
