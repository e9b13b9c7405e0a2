// Stand-in for an R8-renamed name of Kotlin's ClassReference: c() is the class's simple name.
package kotlin.jvm.internal;

public final class e_2 {
    private final Class<?> jClass;

    public e_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    /**
     * Java's name here; ClassReference gives Kotlin's (Int, not Integer).
     */
    public String c() {
        return jClass.getSimpleName();
    }
}
