// Stand-in for an R8-renamed name of kotlinx.serialization's ClassSerialDescriptorBuilder: a() adds an element
// (name and descriptor) to the builder; b holds the builder's annotations.
package ke

class a_2(val serialName: String) {
    @JvmField
    var b: List<Any?> = emptyList()

    val elementNames = ArrayList<String>()
    val elementDescriptors = ArrayList<Any?>()

    companion object {
        @JvmStatic
        fun a(builder: a_2, elementName: String, descriptor: Any?) {
            // Repeated names pass here; ClassSerialDescriptorBuilder rejects them.
            builder.elementNames += elementName
            builder.elementDescriptors += descriptor
        }
    }
}
