package playback;

/** Stand-in for the media player's Assertions, called member only. */
public final class Assertions {
    private Assertions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
