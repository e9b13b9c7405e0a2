package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed mo); called members only. */
public interface mo {

}
