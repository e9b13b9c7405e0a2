package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed gk3); called members only. */
public interface gk3 {
    void a(long time, int value);

    void b(int value, long time);

    void c(pa0 payload);

    void d(pa0 payload);

    void b(String label, long start, long end);
}
