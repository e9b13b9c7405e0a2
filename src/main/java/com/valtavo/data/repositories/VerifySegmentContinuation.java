/*
 * Keeps a VpnConfigurationApiModel and the repository across a suspension of verifySegment, then
 * resumes the method with this object and a null first argument.
 */
package com.valtavo.data.repositories;

import com.valtavo.data.api.models.vpn.configuration.VpnConfigurationApiModel;
import continuation.ContinuationImpl;

// Suspend state of SessionRepository.verifySegment.
public final class VerifySegmentContinuation extends ContinuationImpl {
    /**
     * Holds the API-level configuration model; this class never assigns it, so it stays null until
     * set elsewhere.
     */
    public VpnConfigurationApiModel configuration;
    public SessionRepository repository;
    public int label;
    public final SessionRepository sessionRepository$;

    public VerifySegmentContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        sessionRepository$ = sessionRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return sessionRepository$.verifySegment(null, this);
    }

    public Object result;
}
