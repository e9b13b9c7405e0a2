/*
 * Keeps a Timestamp and a ConnectionId over a suspension of getVpnZoneServerById, and restarts the
 * method with this object when a value arrives.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import identifiers.ConnectionId;
import timestamps.Timestamp;

// Suspend state of VpnZoneRepository.getVpnZoneServerById.
public final class GetVpnZoneServerByIdContinuation extends ContinuationImpl {
    public Timestamp timestamp;
    public ConnectionId connectionId;
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public GetVpnZoneServerByIdContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Both leading arguments are null; the ConnectionId and Timestamp saved on this object are
        // not passed explicitly.
        return vpnZoneRepository$.getVpnZoneServerById(null, null, this);
    }

    public Object result;
}
