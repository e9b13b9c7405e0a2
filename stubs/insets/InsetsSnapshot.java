package insets;

/** Renamed AndroidX WindowInsetsCompat, reduced to the system-bar insets in pixels. */
public final class InsetsSnapshot {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsSnapshot(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
