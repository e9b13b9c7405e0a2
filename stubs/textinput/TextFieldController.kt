// Stand-ins for R8-renamed Compose text field internals that ServerListHandlers' cases 4 and 5 call; called members only.
package textinput

import android.view.KeyEvent
import platform.SoftwareKeyboard

/** Which selection handles a text field shows. */
enum class HandleMode { None, Selection, Cursor }

/** The text field state the key handlers read. */
class TextFieldController {
    var handleState = HandleMode.None
    @JvmField var keyboardController: SoftwareKeyboard? = null
}

object KeyMatcher {
    /** Whether the event is for the given Android key code. */
    @JvmStatic
    fun matches(keyCode: Int, event: KeyEvent) = event.keyCode == keyCode
}
