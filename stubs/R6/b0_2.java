package R6;

/** Stand-in for the media player's R8-renamed TrackGroup (b0_2): [b] is the number of tracks in the group. */
public final class b0_2 {
    public final int b;

    public b0_2(int b) {
        this.b = b;
    }
}
