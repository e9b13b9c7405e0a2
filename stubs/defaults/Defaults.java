package defaults;

/** Stand-in for a renamed library holder of a default value; l0_2's no-argument constructor only reads it. */
public final class Defaults {
    public static final Object DEFAULT_VALUE = new Object();
}
