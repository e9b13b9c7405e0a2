/*
 * Suspension state for VpnConfigSync.fetchFromApi, storing a saved sync instance beside the label
 * and the resumed value. On resumption it re-enters fetchFromApi with false and this object, which
 * carries the flagged label.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class FetchContinuation2 extends ContinuationImpl {

    public Object result;

    public int label;

    public VpnConfigSync savedVpnConfigSync;

    public final VpnConfigSync vpnConfigSync;

    public FetchContinuation2(VpnConfigSync vpnConfigSync, ContinuationImpl completion) {
        super(completion);
        this.vpnConfigSync = vpnConfigSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return vpnConfigSync.fetchFromApi(false, this);
    }
}
