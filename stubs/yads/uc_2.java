package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed uc_2); called members only. */
public final class uc_2 {
    private uc_2() {
    }

    /** Hands the insets on unchanged, leaving the view as it is. */
    public static insets.InsetsSnapshot a(android.view.View view, insets.InsetsSnapshot insets) {
        return insets;
    }
}
