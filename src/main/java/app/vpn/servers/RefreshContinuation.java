/*
 * Suspension state for TokenRefreshTask.invokeSuspend, keeping a cached value and an
 * app.outcome.Result between steps, together with the label and the resumed value. Its own
 * invokeSuspend stores the value and passes this object to the task's method.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;
import app.outcome.Result;

public final class RefreshContinuation extends ContinuationImpl {

    public Object cachedValue;

    public Result outcome;
    public Object result;

    public final TokenRefreshTask tokenRefreshTask;
    public int label;

    public RefreshContinuation(TokenRefreshTask tokenRefreshTask, ContinuationImpl completion) {
        super(completion);
        this.tokenRefreshTask = tokenRefreshTask;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.tokenRefreshTask.invokeSuspend(this);
    }
}
