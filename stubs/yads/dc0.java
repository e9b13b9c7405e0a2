package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed dc0); called members only. */
public interface dc0 {
    void b(int index);
}
