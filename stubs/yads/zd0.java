package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed zd0); called members only. */
public interface zd0 {

}
