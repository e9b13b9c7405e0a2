/*
 * Has no saved slots besides label and result, so resuming getLastVpnConnection needs only the
 * step number and the value delivered back.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of VpnConnectionRepository.getLastVpnConnection.
public final class GetLastVpnConnectionContinuation extends ContinuationImpl {
    public int label;
    public final VpnConnectionRepository vpnConnectionRepository$;

    public GetLastVpnConnectionContinuation(VpnConnectionRepository vpnConnectionRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnConnectionRepository$ = vpnConnectionRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // With label at 0 the OR gives Integer.MIN_VALUE itself, -2147483648, with the sign bit as
        // the only bit set.
        label |= Integer.MIN_VALUE;
        return vpnConnectionRepository$.getLastVpnConnection(this);
    }

    public Object result;
}
