package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed if0); called members only. */
public interface if0 {
    java.util.List a(af0 parameters, boolean flag, int rendererIndex, l83 group, int[] support);
}
