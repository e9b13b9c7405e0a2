package app.text;

/**
 * String building helpers for log and error messages.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    /** The prefix followed by the value, "null" for a missing one. */
    public static String formatMessage(String prefix, Object value) {
        return prefix + value;
    }
}
