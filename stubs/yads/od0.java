package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed od0); called members only. */
public final class od0 {
    private od0() {
    }

    public static java.lang.reflect.Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("yads.od0$Renderer").getConstructor();
    }

    public static java.lang.reflect.Constructor b() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("yads.od0$Extension").getConstructor();
    }

    /** Loaded by reflection as the optional renderer. */
    public static final class Renderer {
    }

    /** Loaded by reflection as the optional extension. */
    public static final class Extension {
    }
}
