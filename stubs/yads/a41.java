package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed a41); called members only. */
public interface a41 {
    void a(String key, int width, int height, java.util.HashMap<?, ?> params, x41 callback);

    static void a(a41 target, String key, int width, int height, java.util.HashMap<?, ?> params, x41 callback) {
        target.a(key, width, height, params, callback);
    }
}
