// Stand-in for an R8-renamed name of kotlinx.serialization's buildSerialDescriptor: o() builds a descriptor of
// the given name and kind, with the given type parameters.
package q5

import ke.g_2 as SerialDescriptor
import ke.h_2
import ke.i_2

object g_2 {
    @JvmStatic
    fun o(serialName: String, kind: i_2, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        h_2(serialName, kind, Array(typeParameters.size) { "$it" }, typeParameters)
}
