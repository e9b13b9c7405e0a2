/*
 * Suspension state for ConnectionTimestampLambda.invoke, with only a label and the resumed value.
 * invokeSuspend saves the value, flags the label and calls invoke again with this object to
 * continue from the recorded step.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {

    public Object result;

    public final ConnectionTimestampLambda connectionTimestampLambda;

    public int label;

    public SyncContinuation(ConnectionTimestampLambda connectionTimestampLambda, ContinuationImpl completion) {
        super(completion);
        this.connectionTimestampLambda = connectionTimestampLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.connectionTimestampLambda.invoke(this);
    }
}
