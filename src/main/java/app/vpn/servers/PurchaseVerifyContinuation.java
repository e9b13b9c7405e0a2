/*
 * Suspension state for ServerSelector.chooseServers, keeping a ServerEntry and a saved selector
 * across suspension along with the label and the resumed value. Resuming stores the value and
 * calls chooseServers with a null first argument and this object.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;
import app.model.ServerEntry;

public final class PurchaseVerifyContinuation extends ContinuationImpl {

    public Object result;

    public ServerEntry serverEntry;

    public ServerSelector savedServerSelector;

    public int label;

    public final ServerSelector serverSelector;

    public PurchaseVerifyContinuation(ServerSelector serverSelector, ContinuationImpl completion) {
        super(completion);
        this.serverSelector = serverSelector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.serverSelector.chooseServers(null, this);
    }
}
