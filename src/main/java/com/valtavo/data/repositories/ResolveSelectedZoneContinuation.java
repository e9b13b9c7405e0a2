/*
 * Saves the zone list, the selected zone id and a zone repository reference while
 * resolveSelectedZone waits, then re-enters it with two null arguments and this object.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import java.util.List;

// Suspend state of VpnZoneRepository.resolveSelectedZone.
public final class ResolveSelectedZoneContinuation extends ContinuationImpl {
    public List zones;
    public String selectedZoneId;
    /**
     * zoneRepository is a separate slot from vpnZoneRepository$, which the constructor sets and
     * invokeSuspend calls into.
     */
    public VpnZoneRepository zoneRepository;
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public ResolveSelectedZoneContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return vpnZoneRepository$.resolveSelectedZone(null, null, this);
    }

    public Object result;
}
