package media.seek;

import extractor.SeekPoints;

/** Stand-in for the media extractor's SeekMap: where a stream can be sought and at what byte. */
public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    long getTimeUs(long position);

    long getEndPosition();
}
