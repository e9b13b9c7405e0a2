// Stand-in for Compose UI's LayoutAwareModifierNode under its R8 name: i(size) is onRemeasured with the packed IntSize.
package V0

interface v_2 {
    fun i(size: Long)
}
