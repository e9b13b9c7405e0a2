// Stand-in for an R8-renamed helper class of the shipped build (A5.v_2): the hash helper that the
// app's code calls, written from its calls; r(hash, composer, setHash, composer, init) is a layout node's outlined
// Updater.set of the composite key hash followed by Updater.init (h0.i_2 r and v).
package A5;

import h0.i_2;
import h0.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class v_2 {

    private v_2() {
    }

    /** Combines a hash: seed times multiplier plus value. */
    public static int e(int seed, int value, int multiplier) {
        return seed * multiplier + value;
    }

    public static <T> void r(int hash, s_2 composer, Function2<? super T, ? super Integer, Unit> setHash, s_2 initComposer, Function1<? super T, Unit> init) {
        i_2.r(composer, hash, setHash);
        i_2.v(initComposer, init);
    }
}
