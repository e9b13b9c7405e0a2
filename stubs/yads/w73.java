package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed w73); called members only. */
public interface w73 {

}
