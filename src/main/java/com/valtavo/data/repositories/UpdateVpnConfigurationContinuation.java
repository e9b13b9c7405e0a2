/*
 * Keeps a text string, the repository and a ParsedVpnConfig alive while updateVpnConfiguration is
 * suspended, and hands the resumed value back through a new call.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import vpnconfig.ParsedVpnConfig;

// Suspend state of SessionRepository.updateVpnConfiguration.
public final class UpdateVpnConfigurationContinuation extends ContinuationImpl {
    /**
     * These are the same three saved slots as in ShouldUpdateConfigContinuation, and this class
     * assigns none of them.
     */
    public String text;
    public SessionRepository repository;
    public ParsedVpnConfig parsedVpnConfig;
    public int label;
    public final SessionRepository sessionRepository$;

    public UpdateVpnConfigurationContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        sessionRepository$ = sessionRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return sessionRepository$.updateVpnConfiguration(null, this);
    }

    public Object result;
}
