// Stands for Compose UI's modifier materialization (androidx.compose.ui.ComposedModifierKt) under its
// R8 name: c(composer, modifier) is materializeModifier, run before a layout node takes the modifier.
package w0;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import h0.s_2;

public final class a_2 {
    private a_2() {
    }

    public static Modifier c(s_2 composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer.composer, modifier);
    }
}
