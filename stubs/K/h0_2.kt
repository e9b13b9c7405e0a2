// Stands for Compose foundation-layout's size modifiers under their R8 name: b(modifier, dp) is
// height, i(modifier, dp) is width, e(modifier, dp) size, a is Modifier.fillMaxWidth() and a(modifier, fraction)
// fillMaxWidth(fraction), c Modifier.fillMaxSize().
package K

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object h0_2 {
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun a(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun e(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun i(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
