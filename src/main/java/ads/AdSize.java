/*
 * Models banner sizes in dp: fixed constants, adaptive sizes from a width, and inline sizes from a
 * width and a maximum height. A mode tag distinguishes the three. kind maps fixed sizes onto the
 * constants, and the pixel methods scale by display density.
 */
package ads;

/**
 * A banner size in dp. Adaptive sizes follow the container width; inline sizes may grow up to
 * {@code inlineMaxHeight}.
 */
public final class AdSize {
    public static final AdSize STANDARD = new AdSize(320, 50, 0);
    public static final AdSize LARGE = new AdSize(320, 100, 0);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, 0);
    public static final AdSize DEFAULT_SIZE = STANDARD;

    /**
     * Values of the mode field. equals, hashCode and toString all include the mode, so an adaptive
     * 320 by 50 size is not equal to STANDARD.
     */
    private static final int KIND_FIXED = 0;
    private static final int KIND_ADAPTIVE = 1;
    private static final int KIND_INLINE = 2;

    public final int width;
    public final int height;
    private final int mode;

    private AdSize(int width, int height, int mode) {
        this.width = width;
        this.height = height;
        this.mode = mode;
    }

    /** Adaptive banner for the given width in dp: standard height, a large one on tablets. */
    public static AdSize getAdaptiveBanner(int widthDp) {
        // Example: 360 dp gives 360x50, and 800 dp gives 800x90.
        return new AdSize(widthDp, widthDp >= 728 ? 90 : 50, KIND_ADAPTIVE);
    }

    /** Inline banner of the given width whose height may reach {@code maxHeightDp}. */
    public static AdSize getInlineBanner(int widthDp, int maxHeightDp) {
        return new AdSize(widthDp, maxHeightDp, KIND_INLINE);
    }

    /** The standard size this one falls under, or this size itself when it matches none. */
    public AdSize kind() {
        // Only fixed sizes are mapped, with the checks taken in order. A 320x300 size is
        // MEDIUM_RECTANGLE before the width test is reached. A 728x90 size matches no check and is
        // returned as is.
        if (mode == KIND_FIXED) {
            if (height >= 250) return MEDIUM_RECTANGLE;
            if (height >= 90 && width < 728) return LARGE;
            if (height <= 50) return STANDARD;
            return this;
        }
        return this;
    }

    /** The width in pixels on the context's display, rounded to nearest. */
    public int widthInPixels(android.content.Context context) {
        // Example: 50 dp at density 1.75 is 87.5, and adding 0.5 before the truncating cast gives
        // 88.
        return (int) (width * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int heightInPixels(android.content.Context context) {
        return (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The width an adaptive size was made for, in dp. */
    public int getAdaptiveWidth() {
        // Reads the plain width field, so for a fixed size this is simply its width.
        return width;
    }

    /** The height an inline size may reach, in dp. */
    public int getInlineMaxHeight() {
        // The maximum height is stored as the height, so for an inline size the two values are the
        // same.
        return height;
    }

    public boolean isAdaptive() {
        return mode == KIND_ADAPTIVE;
    }

    public boolean isInline() {
        return mode == KIND_INLINE;
    }

    /** A smart size takes its height at load time, as an inline size does. */
    public boolean isSmart() {
        return isInline();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdSize)) return false;
        AdSize size = (AdSize) other;
        return size.width == width && size.height == height && size.mode == mode;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, so equal sizes always hash alike.
        return (width * 31 + height) * 31 + mode;
    }

    @Override
    public String toString() {
        // Example: an inline 320 by 100 size prints (320x100 inline); a fixed size prints no mode.
        return "(" + width + "x" + height + (mode == KIND_ADAPTIVE ? " adaptive" : mode == KIND_INLINE ? " inline" : "") + ")";
    }
}
