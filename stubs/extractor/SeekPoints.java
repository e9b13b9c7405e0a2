package extractor;

/** Stand-in for the media extractor's SeekPoints: the points at or before and after a sought time. */
public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
