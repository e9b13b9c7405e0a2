package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed lt2); called members only. */
public interface lt2 {
    void a();
}
