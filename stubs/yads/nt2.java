package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed nt2); called members only. */
public final class nt2 {
    private nt2() {
    }

    public static void a(lt2 target) {
        target.a();
    }
}
