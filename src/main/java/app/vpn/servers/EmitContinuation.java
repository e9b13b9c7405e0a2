/*
 * Suspension state for SessionMergingCollector.emit, keeping an inner FlowCollector, the emitted
 * value and a current value across the suspension point. Resuming stores the incoming result and
 * calls emit again with a null value and this object. Its constructor accepts any
 * app.continuations Continuation as the completion.
 */
package app.vpn.servers;

import app.continuations.Continuation;
import app.continuations.impl.ContinuationImpl;
import app.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {

    public FlowCollector innerCollector;

    public Object value;

    public Object result;

    public int label;

    public final SessionMergingCollector sessionMergingCollector;

    public Object currentValue;

    public EmitContinuation(SessionMergingCollector sessionMergingCollector, Continuation completion) {
        super(completion);
        this.sessionMergingCollector = sessionMergingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.sessionMergingCollector.emit(null, this);
    }
}
