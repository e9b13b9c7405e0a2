package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed x02); called members only. */
public interface x02 {
    void a();

    void b();

    void c();

    static void a(x02 target) {
        target.a();
    }

    static void b(x02 target) {
        target.b();
    }

    static void c(x02 target) {
        target.c();
    }
}
