package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed jo1); called members only. */
public interface jo1 {
    void a(mo first, w73 second);
}
