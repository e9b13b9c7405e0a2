package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ul2); called members only. */
public interface ul2 {
    void a();

    void b();

    void c();

    static void a(ul2 target) {
        target.a();
    }

    static void b(ul2 target) {
        target.b();
    }

    static void c(ul2 target) {
        target.c();
    }
}
