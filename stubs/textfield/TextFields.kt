// Stand-ins for Compose foundation's internal text pieces that DispatchingThunk glues (kinds 10 and 18), called members
// only: AnnotatedTextCache is the text-link scope (its annotators and the text they style), TextBuilderScope the
// annotator scope a styled text is built in, SelectionHandle the text field's handle (cursor, selection start, end).
package textfield

import androidx.compose.ui.text.AnnotatedString

interface AnnotatedTextCache {
    val transformers: List<Any?>

    var text: AnnotatedString
}

class TextBuilderScope(@JvmField var text: AnnotatedString)

enum class SelectionHandle {
    Cursor,
    SelectionStart,
    SelectionEnd,
}
