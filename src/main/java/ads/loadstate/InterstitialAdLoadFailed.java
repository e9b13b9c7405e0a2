/*
 * A stateless analytics action with no fields; INSTANCE is a shared copy, though the public
 * constructor can still create more.
 */
package ads.loadstate;

import actions.AnalyticsAction;

public final class InterstitialAdLoadFailed extends AnalyticsAction {
    public static final InterstitialAdLoadFailed INSTANCE;

    public InterstitialAdLoadFailed() {
        super();
    }

    @Override
    public boolean equals(Object x) {
        if (this == x) {
            return true;
        }

        // Every instance of this class equals any other instance of it, which keeps equals
        // consistent with the fixed hashCode.
        if (!(x instanceof InterstitialAdLoadFailed)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 1254273639;
    }

    @Override
    public String toString() {
        return "InterstitialAdLoadFailed";
    }

    static {
        INSTANCE = new InterstitialAdLoadFailed();
    }
}
