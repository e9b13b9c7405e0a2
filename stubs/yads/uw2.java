package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed uw2); called members only. */
public interface uw2 {
    void a();

    void b();

    static void b(uw2 target) {
        target.b();
    }
}
