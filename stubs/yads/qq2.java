package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed qq2); called members only. */
public interface qq2 {
    void a();

    void b();
}
