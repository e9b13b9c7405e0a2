package analytics;

import source.SourcePeriodId;

/** Stand-in for the media player's analytics event time (renamed EventTime): when, and in which period. */
public final class EventTime {
    public final long realtimeMs;
    public final SourcePeriodId period;

    public EventTime(long realtimeMs, SourcePeriodId period) {
        this.realtimeMs = realtimeMs;
        this.period = period;
    }
}
