// Stands for Compose foundation-layout's spaced arrangement (Arrangement.SpacedAligned) under its R8 name:
// g_2(space, alignment) is Arrangement.spacedBy(space); the alignment lambda (Bd.c_2) is not seen from the call.
package K

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

@Suppress("UNUSED_PARAMETER")
fun g_2(space: Float, alignment: Bd.c_2): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
