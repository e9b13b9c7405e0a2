package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed nn0); called members only. */
public interface nn0 {
    void accept(Object value);
}
