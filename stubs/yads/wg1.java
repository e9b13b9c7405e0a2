package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed wg1); called members only. */
public interface wg1 {

}
