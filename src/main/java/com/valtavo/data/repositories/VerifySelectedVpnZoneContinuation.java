/*
 * Stores a string value and a zone repository across a suspension of verifySelectedVpnZone, and
 * re-enters it with the value that ended the suspension.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of VpnZoneRepository.verifySelectedVpnZone.
public final class VerifySelectedVpnZoneContinuation extends ContinuationImpl {
    public String value;
    public VpnZoneRepository zoneRepository;
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public VerifySelectedVpnZoneContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // Leaves the lower 31 bits alone, so the saved step survives the flag.
        label |= Integer.MIN_VALUE;
        return vpnZoneRepository$.verifySelectedVpnZone(this);
    }

    public Object result;
}
