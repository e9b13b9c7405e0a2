// Stand-in for a Compose foundation drag helper under its R8 name: e(event, id) whether that pointer is no longer
// pressed (or gone) in the event.
package G

import P0.m_2

object k0_2 {
    @JvmStatic
    fun e(event: m_2, id: Long): Boolean = event.a.firstOrNull { it.a == id }?.d != true
}
