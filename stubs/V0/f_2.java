// Stands for the Compose UI node's setters (androidx.compose.ui.node.ComposeUiNode.Companion) under
// their R8 name: b Constructor, c SetModifier, d SetResolvedCompositionLocals, e SetMeasurePolicy,
// f SetCompositeKeyHash, g ApplyOnDeactivatedNodeAssertion.
package V0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class f_2 {
    public static final Function0<Object> b = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> c = (Function2) ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, Unit> d = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> e = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> f = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function1<Object, Unit> g = (Function1) ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();

    private f_2() {
    }
}
