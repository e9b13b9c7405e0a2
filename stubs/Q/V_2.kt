// Stand-in for Compose foundation text layout helpers under their R8 name: l(paragraphs, size) measures the inline
// elements and gives (placeable, offset) pairs, or null with none (always none in this
// stand-in).
package Q

object V_2 {
    @JvmStatic
    fun l(paragraphs: List<*>, size: Any?): List<*>? = null
}
