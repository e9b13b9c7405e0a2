package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed df2); called members only. */
public interface df2 {

}
