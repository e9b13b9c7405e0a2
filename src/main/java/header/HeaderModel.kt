/*
 * Plain data for a sheet header; CLOSE is the only icon value.
 */
package header

/** A sheet header: its [title] and the [icon] of its action. */
data class HeaderModel(val title: String, val icon: HeaderIcon)

/** The header's action icon: CLOSE closes the sheet. */
enum class HeaderIcon {
    CLOSE,
}
