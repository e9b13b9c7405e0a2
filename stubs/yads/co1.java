package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed co1); called members only. */
public interface co1 {
    void a(do1 request, wg1 handler, in1 result);

    void b(do1 request, wg1 handler, in1 result);

    void c(do1 request, wg1 handler, in1 result);
}
