/*
 * A stateless analytics action with no fields; INSTANCE is a shared copy, though the public
 * constructor can still create more.
 */
package ads.loadstate;

import actions.AnalyticsAction;

public final class AppOpenAdLoadTimeout extends AnalyticsAction {
    public static final AppOpenAdLoadTimeout INSTANCE;

    public AppOpenAdLoadTimeout() {
        super();
    }

    @Override
    public boolean equals(Object x) {
        if (this == x) {
            return true;
        }

        // Every instance of this class equals every other, which keeps equals consistent with the
        // fixed hashCode.
        if (!(x instanceof AppOpenAdLoadTimeout)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 1994692994;
    }

    @Override
    public String toString() {
        return "AppOpenAdLoadTimeout";
    }

    static {
        INSTANCE = new AppOpenAdLoadTimeout();
    }
}
