// Stand-in for an R8-renamed name of kotlinx.serialization's JSON naming helpers: n(descriptor, json) is the
// naming strategy json applies to the descriptor; the stand-in Json carries no configuration, so it is Json's
// default, none (null).
package oe

import ke.g_2
import ne.c_2

object t_2 {
    @JvmStatic
    fun n(descriptor: g_2, json: c_2): Any? = null
}
