package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed pe0); called members only. */
public interface pe0 {
    Object a();
}
