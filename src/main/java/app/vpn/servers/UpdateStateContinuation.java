/*
 * Suspension state for TokenFetchLambda.invoke, holding only a label and the resumed value.
 * invokeSuspend stores the value and re-enters invoke with null and this object to pick up at the
 * recorded step.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class UpdateStateContinuation extends ContinuationImpl {

    public Object result;

    public final TokenFetchLambda tokenFetchLambda;

    public int label;

    public UpdateStateContinuation(TokenFetchLambda tokenFetchLambda, ContinuationImpl completion) {
        super(completion);
        this.tokenFetchLambda = tokenFetchLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.tokenFetchLambda.invoke(null, this);
    }
}
