package app.pairs;

/** Stand-in for the media player's seek map (an R8-renamed interface) that an extractor output receives; none of its members is called. */
public interface TrackingEvent {}
