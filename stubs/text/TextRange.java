package text;

/** Stand-in for Compose's TextRange under its renamed name: start and end packed into one long (start in the high half). */
public final class TextRange {
    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static int start(long packedValue) {
        return (int) (packedValue >> 32);
    }

    public static int end(long packedValue) {
        return (int) packedValue;
    }

    /** A collapsed range selects nothing. */
    public static boolean isUnspecified(long packedValue) {
        return start(packedValue) == end(packedValue);
    }
}
