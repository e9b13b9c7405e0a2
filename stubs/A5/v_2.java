// Stand-in for an R8-renamed helper class of the shipped build (A5.v_2): the hash helper that the
// app's code calls, written from its calls.
package A5;

public final class v_2 {

    private v_2() {
    }

    /** Combines a hash: seed times multiplier plus value. */
    public static int e(int seed, int value, int multiplier) {
        return seed * multiplier + value;
    }
}
