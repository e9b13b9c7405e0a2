package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed do1); called members only. */
public interface do1 {

}
