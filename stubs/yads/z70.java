package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed z70); called members only. */
public final class z70 {
    private z70() {
    }

    public static void a(l41 target) {
        target.a();
    }
}
