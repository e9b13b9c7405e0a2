/*
 * Suspension state for ServerSelector2.selectServers, with a cached value held between steps.
 * invokeSuspend saves the resumed value, flags the label and re-enters selectServers with this
 * object.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class ServerContinuation extends ContinuationImpl {

    public Object cachedValue;
    public final ServerSelector2 serverSelector2;
    public Object result;
    public int label;

    public ServerContinuation(
        ServerSelector2 serverSelector,
        ContinuationImpl continuation
    ) {
        super(continuation);
        this.serverSelector2 = serverSelector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.serverSelector2.selectServers(this);
    }
}
