/*
 * appendFlagAndFinish appends the boolean as "true" or "false" and then the suffix. It changes the
 * given builder in place and returns its whole text.
 */
package app.strings;

/** Ends a toString text that StringBuilder has built so far. */
public final class TextHelper {

    /**
     * No instances; the class only holds the static method.
     */
    private TextHelper() {
    }

    /** Appends the flag and the suffix, and returns the whole text. */
    public static String appendFlagAndFinish(StringBuilder sb, boolean flag, String suffix) {
        return sb.append(flag).append(suffix).toString();
    }
}
