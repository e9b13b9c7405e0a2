package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed fm); called members only. */
public interface fm {
    void a(int amount, long start, long end);
}
