package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed fy0); called members only. */
public final class fy0 {
    private fy0() {
    }

    /** Applies the insets as padding of the view and hands them on. */
    public static insets.InsetsSnapshot a(android.view.View view, insets.InsetsSnapshot insets) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return insets;
    }

    /** Hands the insets on unchanged, leaving the view as it is. */
    public static insets.InsetsSnapshot b(android.view.View view, insets.InsetsSnapshot insets) {
        return insets;
    }
}
