package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed iz); called members only. */
public interface iz {
    /** ParserAdapter lists this interface without the lookup; for it no constructor is known. */
    default java.lang.reflect.Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        throw new NoSuchMethodException("no constructor for this kind");
    }
}
