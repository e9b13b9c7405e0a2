package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed wl2); called members only. */
public interface wl2 {
    void a();

    void b();

    void c();

    static void a(wl2 target) {
        target.a();
    }

    static void b(wl2 target) {
        target.b();
    }

    static void c(wl2 target) {
        target.c();
    }
}
