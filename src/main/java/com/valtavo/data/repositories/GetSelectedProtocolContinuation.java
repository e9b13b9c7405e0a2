/*
 * Minimal resume state for getSelectedProtocol: the step in label and the delivered value in
 * result.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of VpnZoneRepository.getSelectedProtocol.
public final class GetSelectedProtocolContinuation extends ContinuationImpl {
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public GetSelectedProtocolContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The same object goes back into the call, so label and result reach the re-entered method
        // together.
        return vpnZoneRepository$.getSelectedProtocol(this);
    }

    public Object result;
}
