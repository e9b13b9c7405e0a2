package playback;

import analytics.EventCollector;

/** Stand-in for the media player's bandwidth listener that reports through an analytics collector. */
public final class CollectorHolder {
    public final EventCollector collector;

    public CollectorHolder(EventCollector collector) {
        this.collector = collector;
    }
}
