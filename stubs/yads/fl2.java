package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed fl2); called members only. */
public interface fl2 {
    void e();

    void f();

    void g();
}
