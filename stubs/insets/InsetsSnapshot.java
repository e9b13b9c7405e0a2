package insets;

/** Renamed AndroidX WindowInsetsCompat, reduced to the system-bar insets in pixels. */
public final class InsetsSnapshot {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /** Insets fully consumed: none left to pass on. */
    public static final InsetsSnapshot CONSUMED = new InsetsSnapshot(0, 0, 0, 0);

    public InsetsSnapshot(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The snapshot behind this one; it is its own. */
    public InsetsSnapshot getImpl() {
        return this;
    }

    /** The insets of the given types; the snapshot holds the system bars only. */
    public InsetsSnapshot getInsets(int typeMask) {
        // The mask is ignored here; WindowInsetsCompat.getInsets returns only the types asked for.
        return this;
    }
}
