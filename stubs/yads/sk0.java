package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed sk0); called members only. */
public interface sk0 {
    void release();

    /** The body of the empty reference's release: it holds nothing, so there is nothing to let go. */
    static void _lambda$static$0() {
    }
}
