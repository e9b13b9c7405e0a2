package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ex1); called members only. */
public final class ex1 {
    private ex1() {
    }

    public static void a(dx1 target, String value) {
        target.a(value);
    }

    public static void a(dx1 target, mn3 value) {
        target.a(value);
    }
}
