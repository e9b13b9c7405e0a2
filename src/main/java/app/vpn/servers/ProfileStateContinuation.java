/*
 * Suspension state for DurationUpdater.isFeatureEnabled, with a cached value kept between steps
 * alongside the label and the resumed value. On resumption it saves the incoming result, flags the
 * label and calls isFeatureEnabled again with itself.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class ProfileStateContinuation extends ContinuationImpl {

    public Object cachedValue;

    public final DurationUpdater durationUpdater;

    public Object result;

    public int label;

    public ProfileStateContinuation(DurationUpdater durationUpdater, ContinuationImpl completion) {
        super(completion);
        this.durationUpdater = durationUpdater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.durationUpdater.isFeatureEnabled(this);
    }
}
