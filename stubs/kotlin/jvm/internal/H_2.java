// Stand-in for an R8-renamed name of a Kotlin when-mapping class: the switch map of Sd.t_2 (KVariance) gives 1
// for INVARIANT, 2 for IN and 3 for OUT.
package kotlin.jvm.internal;

public final class H_2 {
    public static final int[] $SwitchMap$Sd$t_2 = {1, 2, 3};

    private H_2() {
    }
}
