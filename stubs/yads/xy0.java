package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed xy0); called members only. */
public interface xy0 {
    /** ParserAdapter lists this interface without the callback; for it the completion is nothing to act on. */
    default void onInitializationCompleted() {
    }
}
