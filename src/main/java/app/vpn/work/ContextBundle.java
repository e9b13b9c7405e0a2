/*
 * Bundles the config-sync, feedback and disconnect-timer contexts it is given;
 * getDelayedVpnTerminationWork returns the third, the UploadContext, unchanged. The fields are
 * final, so the bundle never changes after construction.
 */
package app.vpn.work;

public final class ContextBundle {
    public final ConfigSyncContext primary;
    public final FeedbackContext secondary;
    public final UploadContext tertiary;

    public ContextBundle(ConfigSyncContext configSyncContext, FeedbackContext feedbackContext, UploadContext uploadContext) {
    	primary = configSyncContext;
    	secondary = feedbackContext;
    	tertiary = uploadContext;
    }

    /** The enqueuer of the free-plan disconnect timer. */
    public UploadContext getDelayedVpnTerminationWork() {
        return tertiary;
    }
}
