// Stands for Compose UI's painterResource under its R8 name: H(id, composer).
package D5

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import h0.s_2

object g_2 {
    @JvmStatic
    fun H(id: Int, composer: s_2): Painter = composer.call { painterResource(id) }
}
