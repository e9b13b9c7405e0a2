// Stands for androidx.core's CollectionItemInfoCompat.obtain under a renamed name; it hands on to it.
package app.accessibility

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat

object AccessibilityCollector {
    /**
     * heading is always false here.
     */
    @JvmStatic
    fun collectionItem(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean): CollectionItemInfoCompat =
        CollectionItemInfoCompat.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected)
}
