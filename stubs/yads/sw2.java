package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed sw2); called members only. */
public final class sw2 {
    private sw2() {
    }

    public static void a(uw2 target) {
        target.a();
    }
}
