package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed lw1); called members only. */
public final class lw1 {
    private lw1() {
    }

    private static final nq0[] EXTRACTORS = new nq0[0];

    public static nq0[] d() {
        return EXTRACTORS.clone();
    }

    public static Object a(i83 value) {
        return value;
    }
}
