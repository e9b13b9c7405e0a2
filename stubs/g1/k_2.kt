// Stand-in for the Compose text library's LinkAnnotation.Clickable under its R8 name: a is the tag, b the link's
// styles (null until they are set), c the interaction listener.
package g1

import androidx.compose.ui.text.LinkInteractionListener

class k_2(@JvmField val a: String, @JvmField val b: K_2?, @JvmField val c: LinkInteractionListener?) : b_2()
