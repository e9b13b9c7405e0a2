package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed cl); called members only. */
public interface cl {
    void c(Exception error);

    void d(Exception error);

    void c(pa0 payload);

    void d(pa0 payload);

    void b(String label, long start, long end);

    void a(int amount, long start, long end);
    void a(boolean enabled);
}
