/*
 * Holds resumption data for SaveUserAgreementContinuation.execute. When resumed, it stores the
 * result, sets the top bit of labelState, and calls execute again with itself.
 */
package app.vpn.resume;

import Dd.c_2;

public final class ResumeCallContinuation extends c_2 {
    public int labelState;
    public Object result;
    public final SaveUserAgreementContinuation owner;

    public ResumeCallContinuation(SaveUserAgreementContinuation owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
