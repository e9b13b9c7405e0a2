/*
 * Suspension state for ServerSelector.selectAndBuild, with a saved selector, the label and the
 * resumed value. invokeSuspend records that value and calls selectAndBuild again with this object,
 * so the method continues from its saved step.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class PurchaseStateContinuation extends ContinuationImpl {

    public Object result;

    public ServerSelector savedServerSelector;

    public int label;

    public final ServerSelector serverSelector;

    public PurchaseStateContinuation(ServerSelector serverSelector, ContinuationImpl completion) {
        super(completion);
        this.serverSelector = serverSelector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.serverSelector.selectAndBuild(this);
    }
}
