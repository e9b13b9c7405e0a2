// Stand-ins for Compose's Placeable.PlacementScope and Placeable as the R8-merged offset-modifier bodies
// (SwitchLambda kinds 15-17) call them: dp to pixels, and placing an item, mirrored in right-to-left layouts.
package layout

open class PlacedItem(val width: Int) {
    var x = 0
    var y = 0
}

open class Positioner(val density: Float, val parentWidth: Int, val rightToLeft: Boolean) {
    fun toPx(dp: Float): Int = Math.round(dp * density)

    companion object {
        fun place(scope: Positioner, item: PlacedItem, x: Int, y: Int) {
            item.x = x
            item.y = y
        }

        fun placeRelative(scope: Positioner, item: PlacedItem, x: Int, y: Int) =
            place(scope, item, if (scope.rightToLeft) scope.parentWidth - item.width - x else x, y)

        fun placeAt(scope: Positioner, item: PlacedItem, x: Int, y: Int) = placeRelative(scope, item, x, y)

        fun placeWithOptions(scope: Positioner, item: PlacedItem, x: Int, y: Int, layer: Any?, flags: Int) =
            place(scope, item, x, y)
    }
}
