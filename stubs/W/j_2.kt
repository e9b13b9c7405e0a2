// Stand-in for an R8-renamed Compose modifier-node helper: b(node) gives the node.
package W

object j_2 {
    @JvmStatic
    fun b(node: w0.o): Any? = node
}
