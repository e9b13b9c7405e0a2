// Stand-ins for Compose foundation's internal text-field selection manager and the field state it reads, as the
// R8-merged magnifier-position body of DispatchingThunk (kind 18) calls them; called members only. Offsets, mappings
// and styled text are Compose's real types; the packed values are Offset, TextRange and the layout's positions as longs.
package textselection

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

interface SelectionController {
    val draggingHandle: State<Any?>

    val state: FieldState?

    val offsetMapping: OffsetMapping

    fun currentDragPosition(): Offset?

    fun transformedText(): AnnotatedString?

    fun fieldValue(): FieldValue
}

/** The field's value: its selection as a packed text range (start high, end low). */
interface FieldValue {
    val selection: Long
}

interface FieldState {
    val textDelegate: TextDelegate

    fun layoutState(): LayoutProxy?
}

interface TextDelegate {
    val text: AnnotatedString?
}

/** The text layout as the field sees it: toLocalPosition maps a packed offset into the text's own coordinates. */
interface LayoutProxy {
    val layoutResult: LineLayout

    fun toLocalPosition(offset: Long): Long
}

interface LineLayout {
    val lineMetrics: LineMetrics

    fun lineLeft(line: Int): Float

    fun lineRight(line: Int): Float
}

interface LineMetrics {
    fun lineForOffset(offset: Int): Int

    fun lineTop(line: Int): Float

    fun lineBottom(line: Int): Float
}

/** The compiled `when` mapping of SelectionHandle's ordinals: cursor 1, selection start 2, selection end 3. */
object SelectionHandleMappings {
    @JvmField
    val handleOrder = intArrayOf(1, 2, 3)
}
