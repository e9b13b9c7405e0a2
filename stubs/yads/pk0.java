package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed pk0); called members only. */
public interface pk0 {
    void a(qk0 value);

    void b(qk0 value);

    void c(qk0 value);

    void d(qk0 value);
    void a();
    void b();
    void c();
}
