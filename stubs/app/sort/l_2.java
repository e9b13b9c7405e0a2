package app.sort;

/**
 * Stand-in for the media player's R8-renamed video track info: f within the size limits, i within the renderer's
 * capabilities, j the bitrate, k the pixel count, g the selection parameters; c orders two by the two flags.
 */
public class l_2 {
    public boolean f;
    public boolean i;
    public int j;
    public int k;
    public Parameters g = new Parameters();

    public static int c(l_2 a, l_2 b) {
        int order = Boolean.compare(a.i, b.i);
        return order != 0 ? order : Boolean.compare(a.f, b.f);
    }

    /** x: prefer the lowest bitrate. */
    public static class Parameters {
        public boolean x;
    }
}
