package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed o90): hands a dialog click on to its n90 target. */
public final class o90 {
    private o90() {
    }

    public static void a(n90 target, android.content.DialogInterface dialog, int which) {
        target.a(dialog, which);
    }
}
