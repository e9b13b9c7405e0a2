/*
 * Suspension state for DurationUpdater.updateDuration, holding a saved updater, the label and the
 * resumed value. invokeSuspend stores that value and re-enters updateDuration with this object to
 * continue at the recorded step.
 */
package app.vpn.servers;

import app.continuations.impl.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {

    public DurationUpdater savedDurationUpdater;

    public Object result;

    public int label;

    public final DurationUpdater durationUpdater;

    public ProfileContinuation(DurationUpdater durationUpdater, ContinuationImpl completion) {
        super(completion);
        this.durationUpdater = durationUpdater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags a resumed call so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.durationUpdater.updateDuration(this);
    }
}
