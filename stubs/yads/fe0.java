package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed fe0); called members only. */
public interface fe0 {
    Object a(o30 factory);

    static Object a(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    static Object a(Class<?> type, o30 factory) {
        return factory.a(type);
    }

    static Object b(Class<?> type, o30 factory) {
        return factory.a(type);
    }

    static Object c(Class<?> type, o30 factory) {
        return factory.a(type);
    }
}
