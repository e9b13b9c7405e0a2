package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed id); called members only. */
public final class id {
    /** The dialog that was dismissed last. */
    public static volatile android.content.DialogInterface lastDismissed;

    private id() {
    }

    public static void a(android.content.DialogInterface dialog) {
        lastDismissed = dialog;
    }
}
