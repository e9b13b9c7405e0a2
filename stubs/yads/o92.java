package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed o92); called members only. */
public interface o92 {
    void a(int index);
}
