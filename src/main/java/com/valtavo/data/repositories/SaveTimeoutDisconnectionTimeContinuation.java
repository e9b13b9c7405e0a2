/*
 * Lets saveSuccessfulTimeoutDisconnectionTime resume after suspending, keeping only the step and
 * the last resumed value.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of VpnConnectionRepository.saveSuccessfulTimeoutDisconnectionTime.
public final class SaveTimeoutDisconnectionTimeContinuation extends ContinuationImpl {
    public int label;
    public final VpnConnectionRepository vpnConnectionRepository$;

    public SaveTimeoutDisconnectionTimeContinuation(VpnConnectionRepository vpnConnectionRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnConnectionRepository$ = vpnConnectionRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // The time argument is 0L on re-entry, and no time value is stored in this class.
        return vpnConnectionRepository$.saveSuccessfulTimeoutDisconnectionTime(0L, this);
    }

    public Object result;
}
