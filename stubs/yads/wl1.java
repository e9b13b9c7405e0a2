package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed wl1); called members only. */
public interface wl1 {
    int a(Object value);
}
