package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed wq); called members only. */
public interface wq {
    xq fromBundle_2(android.os.Bundle bundle);
}
