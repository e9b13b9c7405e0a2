package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ng1); called members only. */
public interface ng1 {
    void invoke(Object value);
}
