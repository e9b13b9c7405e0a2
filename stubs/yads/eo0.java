package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed eo0); called members only. */
public interface eo0 {
    void b(do0 data);
}
