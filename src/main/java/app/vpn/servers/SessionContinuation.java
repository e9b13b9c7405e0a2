/*
 * Suspension state for SessionFlowSource.observeSession, holding a saved source, the label and the
 * resumed value. invokeSuspend stores the value and calls observeSession again with this object,
 * which resumes it at the recorded step.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public SessionFlowSource savedSessionFlowSource;

    public final SessionFlowSource sessionFlowSource;

    public SessionContinuation(SessionFlowSource sessionFlowSource, ContinuationImpl completion) {
        super(completion);
        this.sessionFlowSource = sessionFlowSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return sessionFlowSource.observeSession(this);
    }
}
