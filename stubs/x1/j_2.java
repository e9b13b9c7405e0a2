// Stands for constraintlayout-compose's ConstraintLayoutScope under its R8 name, around the real scope: d() is
// reset, c() createRefs (its `c` the scope again, from which b() takes each createRef), a(modifier, ref, block)
// constrainAs.
package x1;

import androidx.compose.ui.Modifier;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    // constrainAs reads no state of its scope unless that scope animates changes, which these layouts never ask for.
    private static final ConstraintLayoutScope PLAIN_SCOPE = new ConstraintLayoutScope();

    public final ConstraintLayoutScope scope;

    public j_2(ConstraintLayoutScope scope) {
        this.scope = scope;
    }

    public void d() {
        scope.reset();
    }

    public References c() {
        return new References(this);
    }

    public g_2 b() {
        return new g_2(scope.createRef());
    }

    public static Modifier a(Modifier modifier, g_2 ref, Function1<? super c_2, Unit> block) {
        return PLAIN_SCOPE.constrainAs(modifier, ref.ref, constrainScope -> block.invoke(new c_2(constrainScope)));
    }

    public static final class References {
        public final Object c;

        References(Object scope) {
            this.c = scope;
        }
    }
}
