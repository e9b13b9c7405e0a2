// Stand-in for an R8-renamed name of kotlinx.serialization's EnumDescriptor: built with its serial name and
// element count; j(name, optional) adds an element.
package me

class x_2(val serialName: String, elementsCount: Int) {
    val elementNames = ArrayList<String>(elementsCount)

    /**
     * Optionality dropped here; EnumDescriptor records it.
     */
    fun j(name: String, isOptional: Boolean) {
        elementNames += name
    }
}
