package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ff0); called members only. */
public interface ff0 {
    java.util.List a(int rendererIndex, l83 group, int[] support);
}
