package player;

import metrics.StatsCollector;

/** Stand-in for the second copy of the media player's bandwidth listener. */
public final class CollectorRef {
    public final StatsCollector collector;

    public CollectorRef(StatsCollector collector) {
        this.collector = collector;
    }
}
