package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed w01); called members only. */
public final class w01 {
    private w01() {
    }

    public static xq b(android.os.Bundle bundle) {
        return new xq(bundle);
    }
}
