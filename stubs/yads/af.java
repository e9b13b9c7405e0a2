package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed af); called members only. */
public interface af {
    void a(ye_2 target, pa0 argument, int event);

    void a(ew0 data);
}
