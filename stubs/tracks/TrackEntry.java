package tracks;

/** Stand-in for the media player's renamed listener-set entry: holds the listener it hands events to. */
public final class TrackEntry {
    public final Object value;

    public TrackEntry(Object value) {
        this.value = value;
    }
}
