/*
 * Resume state for saveSelectedVpnZone: the delivered value goes into result, and the method runs
 * again with a null argument and this object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of VpnZoneRepository.saveSelectedVpnZone.
public final class SaveSelectedVpnZoneContinuation extends ContinuationImpl {
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public SaveSelectedVpnZoneContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // The OR is idempotent, so calling invokeSuspend again leaves the sign bit set and the
        // step unchanged.
        label |= Integer.MIN_VALUE;
        return vpnZoneRepository$.saveSelectedVpnZone(null, this);
    }

    public Object result;
}
