/*
 * Stores a ParsedVpnConfig while hasZonesMissingGroupName is suspended, and resumes the method by
 * calling it again with this object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import vpnconfig.ParsedVpnConfig;

// Suspend state of SessionRepository.hasZonesMissingGroupName.
public final class HasZonesMissingGroupNameContinuation extends ContinuationImpl {
    public ParsedVpnConfig parsedVpnConfig;
    public int label;
    public final SessionRepository sessionRepository$;

    public HasZonesMissingGroupNameContinuation(SessionRepository sessionRepository, ContinuationImpl continuation) {
        super(continuation);
        sessionRepository$ = sessionRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The argument is null on this call, so the earlier config is reachable only through the
        // parsedVpnConfig field of this object.
        return sessionRepository$.hasZonesMissingGroupName(null, this);
    }

    public Object result;
}
