package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed sn0); called members only. */
public final class sn0 {
    private sn0() {
    }

    public static Object a(android.content.Context context) {
        return context.getApplicationContext();
    }

    public static Object b(android.content.Context context) {
        return context.getSharedPreferences("yads", android.content.Context.MODE_PRIVATE);
    }

    public static Object c(android.content.Context context) {
        return context.getResources();
    }

    public static Object d(android.content.Context context) {
        return context.getPackageManager();
    }

    public static Object a(tg1 source) {
        return source.a();
    }

    public static Object b(pe0 source) {
        return source.a();
    }
}
