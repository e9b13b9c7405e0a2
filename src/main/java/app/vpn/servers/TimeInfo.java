/*
 * Immutable value describing fetch timing: whether a fetch is allowed, the minutes since the last
 * fetch, and the minutes until the next one. Equality, hash and text are all built from these
 * three fields.
 */
package app.vpn.servers;

import app.tasks.StringConcatHelper;
import app.text.MessageFormatter;

public final class TimeInfo {

    public final boolean canFetch;
    public final long minutesSinceLastFetch;
    public final long minutesUntilNextFetch;

    public TimeInfo(boolean canFetch, long minutesSinceLastFetch, long minutesUntilNextFetch) {
        this.canFetch = canFetch;
        this.minutesSinceLastFetch = minutesSinceLastFetch;
        this.minutesUntilNextFetch = minutesUntilNextFetch;
    }

    @Override
    public final boolean equals(Object info) {
        // Equality needs all three fields to match, so (true, 5, 0) and (true, 5, 1) differ only
        // on minutesUntilNextFetch and compare unequal.
        if (this == info) {
            return true;
        }
        if (!(info instanceof TimeInfo)) {
            return false;
        }
        TimeInfo timeInfo = (TimeInfo) info;
        boolean canFetch = this.canFetch;
        boolean otherCanFetch = timeInfo.canFetch;
        if (canFetch != otherCanFetch) {
            return false;
        }
        long recent = this.minutesSinceLastFetch;
        long otherRecent = timeInfo.minutesSinceLastFetch;
        if (recent != otherRecent) {
            return false;
        }
        long cooldown = this.minutesUntilNextFetch;
        long otherCooldown = timeInfo.minutesUntilNextFetch;
        if (cooldown != otherCooldown) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flag's hash times 31 is handed to the helper with 31 and minutesSinceLastFetch, and
        // the hash of minutesUntilNextFetch is added last, so all three fields affect the result.
        int hash1 = Boolean.hashCode(canFetch) * 31;
        hash1 = StringConcatHelper.combineHash(hash1, 31, minutesSinceLastFetch);
        int hash2 = hash1 + Long.hashCode(minutesUntilNextFetch);
        return hash2;
    }

    @Override
    public final String toString() {
        // Builds text of the form TimeInfo(canFetch=true, minutesSinceLastFetch=5,
        // minutesUntilNextFetch=0); the helper appends the last value and the closing bracket.
        StringBuilder sb = new StringBuilder("TimeInfo(canFetch=");
        sb.append(canFetch);
        sb.append(", minutesSinceLastFetch=");
        sb.append(minutesSinceLastFetch);
        sb.append(", minutesUntilNextFetch=");
        return MessageFormatter.appendAndFinish(minutesUntilNextFetch, ")", sb);
    }
}
