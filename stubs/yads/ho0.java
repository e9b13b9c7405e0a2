package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ho0); called members only. */
public interface ho0 {
    Object c();
}
