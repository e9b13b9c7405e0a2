/*
 * A stateless analytics action with no fields; INSTANCE is a shared copy, though the public
 * constructor can still create more.
 */
package ads.loadstate;

import actions.AnalyticsAction;

public final class InterstitialAdLoadTimeout extends AnalyticsAction {
    public static final InterstitialAdLoadTimeout INSTANCE;

    public InterstitialAdLoadTimeout() {
        super();
    }

    @Override
    public boolean equals(Object x) {
        if (this == x) {
            return true;
        }

        // Every instance of this class equals any other instance of it, which keeps equals
        // consistent with the fixed hashCode.
        if (!(x instanceof InterstitialAdLoadTimeout)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 455799;
    }

    @Override
    public String toString() {
        return "InterstitialAdLoadTimeout";
    }

    static {
        INSTANCE = new InterstitialAdLoadTimeout();
    }
}
