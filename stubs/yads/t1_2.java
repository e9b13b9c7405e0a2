package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed t1_2); called members only. */
public interface t1_2 {
    void a(android.view.View view);

    void b(android.view.View view);

    static void a(t1_2 target, android.view.View view) {
        target.a(view);
    }

    static void b(t1_2 target, android.view.View view) {
        target.b(view);
    }
}
