package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed jw1); called members only. */
public final class jw1 {
    private jw1() {
    }

    private static final nq0[] EXTRACTORS = new nq0[0];

    public static nq0[] a() {
        return EXTRACTORS.clone();
    }

    /** True when the five values form a valid frame header: all non-negative and the first one set. */
    public static boolean a(int first, int second, int third, int fourth, int fifth) {
        return first > 0 && second >= 0 && third >= 0 && fourth >= 0 && fifth >= 0;
    }
}
