// Stand-in for Material's R.styleable.MaterialCalendarItem (renamed); only the framework's four inset attributes
// are known here (Material's item attributes are not in the app's resources).
package styles

object CalendarStyleable {
    @JvmField
    val ITEM_STYLE = intArrayOf(
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
    )
}
