package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed mn3); called members only. */
public interface mn3 {

}
