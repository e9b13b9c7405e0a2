// Stands for Compose UI's ContentScale companion under its R8 name: b is ContentScale.Fit, c ContentScale.FillHeight.
package T0

import androidx.compose.ui.layout.ContentScale

object h_2 {
    @JvmField
    val b: ContentScale = ContentScale.Fit

    @JvmField
    val c: ContentScale = ContentScale.FillHeight
}
