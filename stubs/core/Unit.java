package core;

/** Stands for kotlin.Unit under the name the Java code uses: INSTANCE is Kotlin's Unit. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
