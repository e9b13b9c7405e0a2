package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed kb0); called members only. */
public final class kb0 {
    /** The value this one wraps. */
    public final xv value;

    public kb0(xv value) {
        this.value = value;
    }

    public static void a(ye_2 target, pa0 argument, af listener) {
        listener.a(target, argument, 0);
    }

    public static void b(ye_2 target, pa0 argument, af listener) {
        listener.a(target, argument, 1);
    }

    public static void c(ye_2 target, pa0 argument, af listener) {
        listener.a(target, argument, 2);
    }

    public static void d(ye_2 target, pa0 argument, af listener) {
        listener.a(target, argument, 3);
    }

    public static void a(af listener, ew0 data) {
        listener.a(data);
    }
}
