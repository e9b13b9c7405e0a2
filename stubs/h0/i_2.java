// Stands for the Compose runtime's node-update and state helpers under their R8 name: z and r are
// Updater.set (r for the composite key hash), v is Updater.init, C is updateChangedFlags, t is
// mutableStateOf, f(block, composer, key) is LaunchedEffect(key, block), A(block) is snapshotFlow(block), m(composer)
// is the composition's coroutine scope (createCompositionCoroutineScope, which the caller remembers),
// i(invalidations, start, end) drops the composer's invalidations located in [start, end).
package h0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class i_2 {
    private i_2() {
    }

    public static <T, V> void z(Function2<? super T, ? super V, Unit> block, s_2 wrapper, V value) {
        Composer composer = wrapper.composer;
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static <T> void r(s_2 wrapper, int compositeKeyHash, Function2<? super T, ? super Integer, Unit> block) {
        z(block, wrapper, compositeKeyHash);
    }

    public static <T> void v(s_2 wrapper, Function1<? super T, Unit> block) {
        Composer composer = wrapper.composer;
        if (composer.getInserting()) {
            composer.apply(Unit.INSTANCE, (Function2<T, Unit, Unit>) (node, unit) -> block.invoke(node));
        }
    }

    public static int C(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static CoroutineScope m(s_2 wrapper) {
        return EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, wrapper.composer);
    }

    public static <T> MutableState<T> t(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void f(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, s_2 wrapper, Object key) {
        EffectsKt.LaunchedEffect(key, block, wrapper.composer, 0);
    }

    public static void i(java.util.List<Integer> invalidations, int start, int end) {
        invalidations.removeIf(location -> location >= start && location < end);
    }

    public static <T> Flow<T> A(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }
}
