// Stand-in for an R8-renamed shared flag under a readable rename (CallbackWrapper): whether loads are still active,
// read under LOCK.
package guard;

public final class ConcurrencyGuard {
    public static final Object LOCK = new Object();
    public static boolean active = true;

    private ConcurrencyGuard() {
    }
}
