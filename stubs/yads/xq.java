package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed xq); called members only. */
public class xq {
    /** The Bundle the object was restored from. */
    public final android.os.Bundle bundle;

    public xq(android.os.Bundle bundle) {
        this.bundle = bundle;
    }
}
