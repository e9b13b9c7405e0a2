package metrics;

import tracks.PeriodKey;

/** Stand-in for the second copy of the media player's analytics event time (renamed StatsTime). */
public final class StatsTime {
    public final long realtimeMs;
    public final PeriodKey period;

    public StatsTime(long realtimeMs, PeriodKey period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
