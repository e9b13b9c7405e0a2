/*
 * Keeps a VpnZoneEntity across a suspension of selectDefaultEntity, a static method on
 * VpnZoneRepository, and resumes it through that static call.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import entities.VpnZoneEntity;

// Suspend state of VpnZoneRepository.selectDefaultEntity.
public final class SelectDefaultEntityContinuation extends ContinuationImpl {
    public VpnZoneEntity vpnZoneEntity;
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public SelectDefaultEntityContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Because selectDefaultEntity is static, the repository captured in the constructor is
        // passed explicitly rather than used as the receiver.
        return VpnZoneRepository.selectDefaultEntity(vpnZoneRepository$, null, null, false, this);
    }

    public Object result;
}
