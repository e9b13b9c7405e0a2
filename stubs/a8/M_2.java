package a8;

/** Stand-in for the media player's R8-renamed immutable list class (M_2); called members only. */
public final class M_2 {
    private M_2() {
    }

    /** A new builder. */
    public static I_2 o() {
        return new I_2();
    }
}
