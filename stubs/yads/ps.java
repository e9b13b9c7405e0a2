package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ps); called members only. */
public interface ps {
    void a(g9 event);

    void b(g9 event);

    static void a(ps target, g9 event) {
        target.a(event);
    }

    static void b(ps target, g9 event) {
        target.b(event);
    }
}
