// Stands for Compose foundation-layout's size modifiers under their R8 name: b(modifier, dp) is
// height, i(modifier, dp) is width, c is Modifier.fillMaxWidth(), a Modifier.fillMaxSize().
package K

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object h0_2 {
    @JvmField
    val a: Modifier = Modifier.fillMaxSize()

    @JvmField
    val c: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun i(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
