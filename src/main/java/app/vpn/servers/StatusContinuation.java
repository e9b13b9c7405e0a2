/*
 * Suspension state for ClearConfigFetchTimeAction.invoke, keeping a saved action instance, the
 * label and the value resumed with. invokeSuspend stores that value and calls invoke again with
 * this object so the action continues at the saved step.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class StatusContinuation extends ContinuationImpl {

    public Object result;

    public final ClearConfigFetchTimeAction clearConfigFetchTimeAction;

    public int label;

    public ClearConfigFetchTimeAction savedClearConfigFetchTimeAction;

    public StatusContinuation(ClearConfigFetchTimeAction clearConfigFetchTimeAction, ContinuationImpl completion) {
        super(completion);
        this.clearConfigFetchTimeAction = clearConfigFetchTimeAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.clearConfigFetchTimeAction.invoke(this);
    }
}
