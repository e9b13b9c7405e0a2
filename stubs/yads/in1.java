package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed in1); called members only. */
public interface in1 {

}
