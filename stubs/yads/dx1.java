package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed dx1); called members only. */
public interface dx1 {
    void a(String value);

    void a(mn3 value);
}
