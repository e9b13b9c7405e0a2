package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed l41); called members only. */
public interface l41 {
    void a();
}
