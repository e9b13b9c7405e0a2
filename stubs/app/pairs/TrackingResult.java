package app.pairs;

/** Stand-in for the media player's track output (an R8-renamed interface) that tag readers write to; none of its members is called. */
public interface TrackingResult {}
