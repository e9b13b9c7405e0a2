package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed c63); called members only. */
public interface c63 {
    Object get();
}
