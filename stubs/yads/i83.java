package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed i83); called members only. */
public interface i83 {

}
