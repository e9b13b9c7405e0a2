package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ry); called members only. */
public interface ry {
    void a(Object source, mo first, w73 second);
}
