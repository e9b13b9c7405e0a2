/*
 * Lets saveSelectedProtocol continue after suspending, keeping nothing but label and result
 * between the two calls.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of VpnZoneRepository.saveSelectedProtocol.
public final class SaveSelectedProtocolContinuation extends ContinuationImpl {
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public SaveSelectedProtocolContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Order matters here: result is filled before the call that reads this object.
        return vpnZoneRepository$.saveSelectedProtocol(null, this);
    }

    public Object result;
}
