// Stand-ins for Compose UI's semantics tree under renamed names (SemanticsNode, SemanticsConfiguration, its
// layout node's place order, the node bounds, SemanticsProperties and SemanticsActions keys, CollectionInfo); the real ones are internal.
package semantics

class SemanticsConfig {
    val props = HashMap<String, Any?>()
}

class LayoutNode(private val placeOrder: Int) {
    fun placeOrder(): Int = placeOrder
}

class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** The center, x in the high 32 bits and y in the low, as float bits. */
    fun center(): Long =
        (((left + right) / 2).toRawBits().toLong() shl 32) or (((top + bottom) / 2).toRawBits().toLong() and 0xffffffffL)
}

class SemanticsNode(
    @JvmField val layoutNode: LayoutNode,
    private val config: SemanticsConfig,
    private val parent: SemanticsNode?,
    private val bounds: Bounds,
) {
    val children = ArrayList<SemanticsNode>()

    fun config(): SemanticsConfig = config

    /**
     * In this stub this is the same configuration as config(). In Compose UI, a merging node's
     * config also holds its merged descendants' properties, while unmergedConfig is only the
     * node's own.
     */
    val unmergedConfig: SemanticsConfig get() = config

    fun parent(): SemanticsNode? = parent

    fun bounds(): Bounds = bounds

    companion object {
        @JvmStatic
        fun childrenOf(flags: Int, node: SemanticsNode): List<SemanticsNode> = node.children
    }
}

object SemanticsKeys {
    const val ITEM_INFO = "CollectionItemInfo"
    const val GROUP = "SelectableGroup"
    const val GROUP_SIZE = "CollectionInfo"
    const val SELECTED = "Selected"
}

class SemanticsSize(@JvmField val rowCount: Int, @JvmField val columnCount: Int)

/** The SemanticsActions key of the text-substitution action. */
object ActionKeys {
    const val setTextSubstitution = "SetTextSubstitution"
}
