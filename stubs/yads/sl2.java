package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed sl2); called members only. */
public interface sl2 {
    void a();

    void b();

    void c();

    static void a(sl2 target) {
        target.a();
    }

    static void b(sl2 target) {
        target.b();
    }

    static void c(sl2 target) {
        target.c();
    }
}
