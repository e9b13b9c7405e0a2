package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed rd0); called members only. */
public final class rd0 {
    private rd0() {
    }

    public static boolean a(java.util.Map.Entry<?, ?> entry) {
        return entry.getValue() != null;
    }

    public static boolean a(String value) {
        return value != null && !value.isEmpty();
    }
}
