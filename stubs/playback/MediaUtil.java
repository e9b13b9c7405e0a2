package playback;

import java.util.Arrays;

/** Stand-in for the media player's Util, called members only. */
public final class MediaUtil {
    private MediaUtil() {}

    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Index of the last element below value, or of the first element equal to it; at least 0 when stayInBounds. */
    public static int binarySearchFloor(long[] array, long value, boolean stayInBounds) {
        // Lacks media Util's inclusive flag, so equal elements always count, as with true.
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (index > 0 && array[index - 1] == value) {
                index--;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
