/*
 * Saves a Subscription and the repository over a suspension of observeVpnZones, and calls it again
 * with the resumed value in result.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import subscriptions.Subscription;

// Suspend state of VpnZoneRepository.observeVpnZones.
public final class ObserveVpnZonesContinuation extends ContinuationImpl {
    /**
     * Only held here; nothing in this class reads or cancels the subscription.
     */
    public Subscription subscription;
    public VpnZoneRepository repository;
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public ObserveVpnZonesContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return vpnZoneRepository$.observeVpnZones(this);
    }

    public Object result;
}
