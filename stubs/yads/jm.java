package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed jm); called members only. */
public interface jm {
    void a();

    void b();

    void c();

    void d();

    static void a(jm target) {
        target.a();
    }

    static void b(jm target) {
        target.b();
    }

    static void c(jm target) {
        target.c();
    }

    static void d(jm target) {
        target.d();
    }
}
