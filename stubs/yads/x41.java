package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed x41); called members only. */
public interface x41 {
    void a(String key, int width, int height, java.util.HashMap<?, ?> params);
}
