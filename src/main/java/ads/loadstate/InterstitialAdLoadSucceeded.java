/*
 * A stateless analytics action with no fields; INSTANCE is a shared copy, though the public
 * constructor can still create more.
 */
package ads.loadstate;

import actions.AnalyticsAction;

public final class InterstitialAdLoadSucceeded extends AnalyticsAction {
    public static final InterstitialAdLoadSucceeded INSTANCE;

    public InterstitialAdLoadSucceeded() {
        super();
    }

    @Override
    public boolean equals(Object x) {
        if (this == x) {
            return true;
        }

        // Every instance of this class equals any other instance of it, which keeps equals
        // consistent with the constant hashCode.
        if (!(x instanceof InterstitialAdLoadSucceeded)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 1332280311;
    }

    @Override
    public String toString() {
        return "InterstitialAdLoadSucceeded";
    }

    static {
        INSTANCE = new InterstitialAdLoadSucceeded();
    }
}
