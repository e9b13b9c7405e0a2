/*
 * A stateless analytics action with no fields; INSTANCE is a shared copy, though the public
 * constructor can still create more.
 */
package ads.loadstate;

import actions.AnalyticsAction;

public final class AppOpenAdLoadFailed extends AnalyticsAction {
    public static final AppOpenAdLoadFailed INSTANCE;

    public AppOpenAdLoadFailed() {
        super();
    }

    @Override
    public boolean equals(Object x) {
        if (this == x) {
            return true;
        }

        // Every instance of this class equals every other, which keeps equals consistent with the
        // fixed hashCode.
        if (!(x instanceof AppOpenAdLoadFailed)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return -2006532100;
    }

    @Override
    public String toString() {
        return "AppOpenAdLoadFailed";
    }

    static {
        INSTANCE = new AppOpenAdLoadFailed();
    }
}
