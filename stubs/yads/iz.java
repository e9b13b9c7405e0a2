package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed iz); called members only. */
public interface iz {
    java.lang.reflect.Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException;
}
