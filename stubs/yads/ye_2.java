package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ye_2); called members only. */
public interface ye_2 {

}
