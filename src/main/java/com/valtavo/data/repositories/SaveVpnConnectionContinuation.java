/*
 * Holds a ServerSelection and the repository over a suspension of saveVpnConnection, and re-enters
 * the method with a null first argument and this object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import serverselection.ServerSelection;

// Suspend state of VpnConnectionRepository.saveVpnConnection.
public final class SaveVpnConnectionContinuation extends ContinuationImpl {
    /**
     * Starts as null and this class never assigns it; the resuming call passes null in its place.
     */
    public ServerSelection serverSelection;
    public VpnConnectionRepository repository;
    public int label;
    public final VpnConnectionRepository vpnConnectionRepository$;

    public SaveVpnConnectionContinuation(VpnConnectionRepository vpnConnectionRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnConnectionRepository$ = vpnConnectionRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return vpnConnectionRepository$.saveVpnConnection(null, this);
    }

    public Object result;
}
