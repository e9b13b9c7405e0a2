package app.pairs;

/** Stand-in for the media player's extractor output (an R8-renamed interface): tracks, their end and the seek map. */
public interface EventTracker {
    void onEvent(TrackingEvent event);

    void endTracks();

    TrackingResult track(int id, int type);
}
