package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed vq2); called members only. */
public interface vq2 {
    void a(Object value);
}
