package com.valtavo.data.repositories;

import continuation.ContinuationImpl;
import java.util.List;

// Suspend state of VpnZoneRepository.filterOutTorreRia.
public final class FilterOutTorreRiaContinuation extends ContinuationImpl {
    /**
     * The zone list is kept so filterOutTorreRia can filter it once it resumes.
     */
    public List zones;
    public int label;
    public final VpnZoneRepository vpnZoneRepository$;

    public FilterOutTorreRiaContinuation(VpnZoneRepository vpnZoneRepository, ContinuationImpl continuation) {
        super(continuation);
        vpnZoneRepository$ = vpnZoneRepository;
    }

    @Override public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Re-enters with a null list; the zones field holds the list being filtered.
        return vpnZoneRepository$.filterOutTorreRia(null, this);
    }

    public Object result;
}
