package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed md0); called members only. */
public interface md0 {
    void accept(Object value);
}
