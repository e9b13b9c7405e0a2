/*
 * Static string helpers. formatMessage uses plain concatenation, so a null prefix also prints as
 * "null". appendAndFinish writes the long in decimal and then the suffix into the given builder,
 * and returns the builder's whole text.
 */
package app.text;

/**
 * String building helpers for log and error messages.
 */
public final class MessageFormatter {

    /**
     * No instances; the class only holds static methods.
     */
    private MessageFormatter() {
    }

    /** The prefix followed by the value, "null" for a missing one. */
    public static String formatMessage(String prefix, Object value) {
        return prefix + value;
    }

    /** Appends the value and the suffix, and returns the whole text. */
    public static String appendAndFinish(long value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }
}
