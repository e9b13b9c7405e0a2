package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed fi0); called members only. */
public interface fi0 {
    void a(android.content.DialogInterface dialog);

    static void a(fi0 target, android.content.DialogInterface dialog) {
        target.a(dialog);
    }
}
