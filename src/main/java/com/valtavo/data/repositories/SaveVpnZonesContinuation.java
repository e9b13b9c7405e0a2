/*
 * Saves a zone list, an ArrayList and the repository across a suspension of saveVpnZones, and
 * resumes it with the delivered value in result.
 */
package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import java.util.ArrayList;
import java.util.List;

// Suspend state of VpnZoneRepository.saveVpnZones.
public final class SaveVpnZonesContinuation extends ContinuationImpl {
    /**
     * items is typed ArrayList and zones only List; neither is created or filled here.
     */
    public ArrayList items;
    public VpnZoneRepository repository;
    public List zones;
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public SaveVpnZonesContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return vpnZoneRepository$.saveVpnZones(null, this);
    }

    public Object result;
}
