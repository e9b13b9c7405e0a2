/*
 * Suspension state for ServerListLoader.loadServers, holding an app.outcome.Result and a saved
 * loader between steps, plus the label and the resumed value. On resumption it records the value
 * and calls loadServers again with this object.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;
import app.outcome.Result;

public final class SubscriptionStateContinuation extends ContinuationImpl {

    public Result outcome;

    public final ServerListLoader serverListLoader;

    public ServerListLoader savedServerListLoader;

    public Object result;

    public int label;

    public SubscriptionStateContinuation(ServerListLoader serverListLoader, ContinuationImpl completion) {
        super(completion);
        this.serverListLoader = serverListLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return serverListLoader.loadServers(this);
    }
}
