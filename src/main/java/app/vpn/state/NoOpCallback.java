/*
 * A single shared three-argument Ld.f_2 whose invoke ignores its inputs and always returns null.
 */
package app.vpn.state;

public final class NoOpCallback implements Ld.f_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return null;
    }
}
