// Stands for Compose UI's painterResource under its R8 name: H(id, composer). R(reader, group, slot) is the
// Compose runtime's source-information trace of a group; the stand-in slot table holds no source information, so
// it is empty.
package D5

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import h0.H0_2
import h0.s_2

object g_2 {
    @JvmStatic
    fun H(id: Int, composer: s_2): Painter = composer.call { painterResource(id) }

    @JvmStatic
    fun R(reader: H0_2, group: Int, slot: Int?): List<Any?> = emptyList()
}
