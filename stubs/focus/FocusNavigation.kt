// Stand-ins for the R8-renamed Compose focus owner that ServerListHandlers' case 5 moves focus with; called members only.
package focus

interface FocusNavigation

/** Moves focus by a Compose focus direction (3 left, 4 right, 5 up, 6 down); search answers whether it moved. */
class FocusNavigationImpl(private val search: (Int) -> Boolean) : FocusNavigation {
    fun moveFocus(direction: Int, force: Boolean): Boolean = search(direction)
}
