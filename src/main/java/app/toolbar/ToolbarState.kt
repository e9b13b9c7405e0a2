/*
 * Holds toolbar display values; every field has a default, so ToolbarState() is valid.
 */
package app.toolbar

data class ToolbarState(
    val title: String = "",
    val iconStyle: IconStyle? = null,
    val isMenu: Boolean = false,
)
