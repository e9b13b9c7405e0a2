package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed sq0); called members only. */
public interface sq0 {
    nq0[] createExtractors();
}
