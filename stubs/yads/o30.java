package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed o30); called members only. */
public interface o30 {
    Object a(Class<?> type);
}
