// Stand-in for Compose text's LineHeightStyle.Alignment under its R8 name: the line's top share; b is Center.
package r1

class f_2(@JvmField val a: Float) {
    companion object {
        @JvmField
        val b = f_2(0.5f)
    }
}
