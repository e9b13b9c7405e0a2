package yads;

/**
 * Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed xl1); called members only. How the SDK
 * scores a decoder cannot be seen from the call, so every decoder scores the same.
 */
public final class xl1 {
    private xl1() {
    }

    public static int a(jl1 value) {
        return 0;
    }

    public static int b(jl1 value) {
        return 0;
    }
}
