package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed af0); called members only. */
public final class af0 {
}
