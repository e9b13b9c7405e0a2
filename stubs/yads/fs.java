package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed fs); called members only. */
public interface fs {
    void a(g9 event);

    void b(g9 event);

    static void a(fs target, g9 event) {
        target.a(event);
    }

    static void b(fs target, g9 event) {
        target.b(event);
    }
}
