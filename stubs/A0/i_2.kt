// Stands for Compose UI's clip modifier under its R8 name: a(modifier, shape) is Modifier.clip(shape).
package A0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object i_2 {
    @JvmStatic
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
