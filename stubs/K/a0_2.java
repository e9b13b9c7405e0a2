// Stands for Compose foundation-layout's Row measure policy under its R8 name: a(arrangement,
// alignment, composer, changed) is rowMeasurePolicy.
package K;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import h0.s_2;

public final class a0_2 {
    private a0_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, s_2 composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer.composer, changed);
    }
}
