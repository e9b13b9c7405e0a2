package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed nf2); called members only. */
public interface nf2 {
    void a(int volume, boolean muted);

    void a(df2 source, int event);

    void a(df2 source, int event, int index);
    void onRenderedFirstFrame();
}
