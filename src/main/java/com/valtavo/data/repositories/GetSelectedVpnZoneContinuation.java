/*
 * Saves a zone list, a selected id and the repository while getSelectedVpnZone waits, then
 * re-enters it with the value that ended the wait.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import java.util.List;

// Suspend state of VpnZoneRepository.getSelectedVpnZone.
public final class GetSelectedVpnZoneContinuation extends ContinuationImpl {
    public List zones;
    /**
     * selectedId and zones start as null and this class never sets them.
     */
    public String selectedId;
    public VpnZoneRepository repository;
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public GetSelectedVpnZoneContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return vpnZoneRepository$.getSelectedVpnZone(this);
    }

    public Object result;
}
