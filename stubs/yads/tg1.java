package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed tg1); called members only. */
public interface tg1 {
    Object a();
}
