/*
 * Suspension state for VpnConfigSync.syncConfiguration, saving the FetchParams and the sync
 * instance between steps along with the label and the resumed value. invokeSuspend stores that
 * value and re-enters syncConfiguration with null params and this object.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class FetchParamsContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public FetchParams savedParams;

    public VpnConfigSync savedVpnConfigSync;

    public final VpnConfigSync vpnConfigSync;

    public FetchParamsContinuation(VpnConfigSync vpnConfigSync, ContinuationImpl completion) {
        super(completion);
        this.vpnConfigSync = vpnConfigSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return vpnConfigSync.syncConfiguration(null, this);
    }
}
