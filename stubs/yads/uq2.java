package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed uq2); called members only. */
public interface uq2 {
    void a(mn3 value);
}
