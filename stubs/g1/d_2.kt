// Stand-in for Compose text's AnnotatedString.Builder under its R8 name, on the real builder: b appends a text, e
// pushes a clickable link (g1.k_2) and gives its index, d(index) pops it; the field d holds the span styles added by
// absolute offsets (g1.c_2), and f is the annotated string with them.
package g1

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation

class d_2 {
    private val builder = AnnotatedString.Builder()

    @JvmField
    val d: MutableList<c_2> = mutableListOf()

    fun b(text: String) = builder.append(text)

    fun e(link: k_2): Int = builder.pushLink(LinkAnnotation.Clickable(link.a, link.b?.styles, link.c))

    fun d(index: Int) = builder.pop(index)

    fun f(): AnnotatedString = AnnotatedString.Builder(builder.toAnnotatedString()).apply {
        d.forEach { addStyle(it.item.style, it.start, it.end) }
    }.toAnnotatedString()
}
