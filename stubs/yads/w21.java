package yads;

/**
 * Stand-in for an internal class of the Yandex Mobile Ads SDK (R8-renamed w21); called members only. Which header
 * values the SDK accepts cannot be seen from the call, so none is accepted.
 */
public final class w21 {
    private w21() {
    }

    public static boolean b(int first, int second, int third, int fourth, int fifth) {
        return false;
    }
}
