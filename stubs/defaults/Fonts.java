package defaults;

/** Stand-in for a renamed library singleton; l0_2's no-argument constructor only reads it. */
public final class Fonts {
    public static final Fonts INSTANCE = new Fonts();
}
