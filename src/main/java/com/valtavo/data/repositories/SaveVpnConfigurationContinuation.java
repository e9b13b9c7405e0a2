/*
 * Keeps a ParsedVpnConfig and the repository while saveVpnConfiguration is suspended, then resumes
 * it by storing the delivered value and calling it again.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import vpnconfig.ParsedVpnConfig;

// Suspend state of SessionRepository.saveVpnConfiguration.
public final class SaveVpnConfigurationContinuation extends ContinuationImpl {
    public SessionRepository repository;
    /**
     * The config to carry over lives here, because the re-entering call passes null as its first
     * argument.
     */
    public ParsedVpnConfig parsedVpnConfig;
    public int label;
    public final SessionRepository sessionRepository$;

    public SaveVpnConfigurationContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        sessionRepository$ = sessionRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return sessionRepository$.saveVpnConfiguration(null, this);
    }

    public Object result;
}
