/*
 * Suspension record for getVpnZones that holds the repository, the step label and the latest
 * resumed value.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of VpnZoneRepository.getVpnZones.
public final class GetVpnZonesContinuation extends ContinuationImpl {
    public VpnZoneRepository repository;
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public GetVpnZonesContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // Example: step 2 becomes -2147483646 after the OR, and masking off the sign bit gives 2
        // again.
        label |= Integer.MIN_VALUE;
        return vpnZoneRepository$.getVpnZones(this);
    }

    public Object result;
}
