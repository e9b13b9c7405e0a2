package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ts); called members only. */
public interface ts {
    void a(g9 event);

    void b(g9 event);

    static void a(ts target, g9 event) {
        target.a(event);
    }

    static void b(ts target, g9 event) {
        target.b(event);
    }
}
