package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed og1); called members only. */
public interface og1 {
    void a(Object source, ew0 data);
}
