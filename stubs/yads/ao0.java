package yads;

/** Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed ao0); called members only. */
public interface ao0 {
    void a(nf2 listener, ew0 data);

    void b(do0 data);

    void c(nf2 listener);

    static void a(df2 source, nf2 listener) {
        listener.a(source, 0);
    }

    static void b(df2 source, nf2 listener) {
        listener.a(source, 1);
    }

    static void c(df2 source, nf2 listener) {
        listener.a(source, 2);
    }

    static void d(df2 source, nf2 listener) {
        listener.a(source, 3);
    }

    static void e(df2 source, nf2 listener) {
        listener.a(source, 4);
    }

    static void f(df2 source, nf2 listener) {
        listener.a(source, 5);
    }

    static void g(df2 source, nf2 listener) {
        listener.a(source, 6);
    }

    static void h(df2 source, nf2 listener) {
        listener.a(source, 7);
    }

    static void i(df2 source, nf2 listener) {
        listener.a(source, 8);
    }

    static void a(df2 source, int index, nf2 listener) {
        listener.a(source, 9, index);
    }

    static void b(df2 source, int index, nf2 listener) {
        listener.a(source, 10, index);
    }
}
