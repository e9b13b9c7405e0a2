package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed xy0); called members only. */
public interface xy0 {
    void onInitializationCompleted();
}
