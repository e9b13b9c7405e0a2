package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed uv0); called members only. */
public final class uv0 {
    private uv0() {
    }

    private static final nq0[] EXTRACTORS = new nq0[0];

    /** The stand-in player reads no media, so it offers no extractors. */
    public static nq0[] a() {
        return EXTRACTORS.clone();
    }
}
