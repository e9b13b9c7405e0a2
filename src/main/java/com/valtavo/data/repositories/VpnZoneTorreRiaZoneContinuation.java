package com.valtavo.data.repositories;

import continuation.ContinuationImpl;

// Suspend state of VpnZoneRepository.getTorreRiaZone.
public final class VpnZoneTorreRiaZoneContinuation extends ContinuationImpl {
    /**
     * The repository is kept across a suspension of getTorreRiaZone.
     */
    public VpnZoneRepository repository;
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public VpnZoneTorreRiaZoneContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label so that getTorreRiaZone resumes from its saved step
        // rather than starting again.
        label |= Integer.MIN_VALUE;
        return vpnZoneRepository$.getTorreRiaZone(this);
    }

    public Object result;
}
