// Stands for Compose foundation-layout's Column measure policy under its R8 name: a(arrangement,
// alignment, composer, changed) is columnMeasurePolicy.
package K;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import h0.s_2;

public final class v_2 {
    private v_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, s_2 composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.composer, changed);
    }
}
