package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed l00); called members only. */
public interface l00 {
    Object apply(Object value);
}
