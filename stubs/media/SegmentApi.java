package media;

/** Stand-in for the media player's renamed Bundleable: a value that can be written to and read from a Bundle. */
public interface SegmentApi {
}
