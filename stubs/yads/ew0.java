package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ew0); called members only. */
public interface ew0 {

}
