// Stand-in for Compose UI's Placeable.PlacementScope under its R8 name: i(scope, placeable, offset) places one
// placeable at a packed offset.
package T0

open class a0_2 {
    open fun place(placeable: b0_2, offset: Long) {
        placeable.placedAt = offset
    }

    companion object {
        @JvmStatic
        fun i(scope: a0_2, placeable: b0_2, offset: Long) = scope.place(placeable, offset)
    }
}
