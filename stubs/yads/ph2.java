package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ph2); called members only. */
public interface ph2 {
    boolean apply(Object value);
}
