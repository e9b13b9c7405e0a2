// Stand-in for a readable rename of Compose UI's AnnotatedString: the real one.
package textlayout

typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
