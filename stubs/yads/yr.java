package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed yr); called members only. */
public interface yr {
    Object apply(Object value);
}
