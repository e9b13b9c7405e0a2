package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed g9); called members only. */
public interface g9 {

}
