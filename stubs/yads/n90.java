package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed n90), a dialog's click target; called members only. */
public interface n90 {
    void a(android.content.DialogInterface dialog, int which);
}
