/*
 * Suspension state for ConfigRequestLambda.invoke, with only a label and the resumed value.
 * invokeSuspend records the value and calls invoke again with null and this object so it continues
 * at the saved step.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {

    public Object result;

    public final ConfigRequestLambda configRequestLambda;

    public int label;

    public UpdateContinuation(ConfigRequestLambda configRequestLambda, ContinuationImpl completion) {
        super(completion);
        this.configRequestLambda = configRequestLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.configRequestLambda.invoke(null, this);
    }
}
