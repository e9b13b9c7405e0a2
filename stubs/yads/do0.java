package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed do0); called members only. */
public interface do0 {

}
