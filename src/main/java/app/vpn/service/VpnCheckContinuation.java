/*
 * Carries suspension data for CacheStore.checkVpn, including a previous slot. When resumed, it
 * stores the result, sets the top bit of labelState, and calls checkVpn with itself.
 */
package app.vpn.service;

public final class VpnCheckContinuation extends Dd.c_2 {
    public Object previous;
    public Object result;
    public final CacheStore owner;
    public int labelState;

    public VpnCheckContinuation(CacheStore vpnCacheStore, Dd.c_2 continuation) {
        super(continuation);
        this.owner = vpnCacheStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.checkVpn(this);
    }
}
