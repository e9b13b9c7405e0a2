// Stand-in for an R8-renamed name of kotlinx.serialization's String serializer: b is its descriptor.
package me

import ke.g_2
import ke.h_2
import ke.i_2

object o0_2 {
    @JvmField
    val b: g_2 = h_2("kotlin.String", i_2("STRING"), emptyArray(), emptyArray())
}
