package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed gm); called members only. */
public final class gm {
    private gm() {
    }

    public static void a(fm target, int amount, long start, long end) {
        target.a(amount, start, end);
    }
}
