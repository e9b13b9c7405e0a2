// Stand-ins for R8-renamed Compose key event internals that ServerListHandlers' cases 4 and 5 read; called members only.
package input

import android.view.KeyEvent

/** A Compose key event around the Android one. */
class KeyEventWrapper(@JvmField val nativeEvent: KeyEvent)

object KeyEventTypes {
    /** The Compose key event type: 2 down, 1 up, 0 unknown. */
    @JvmStatic
    fun getType(event: KeyEvent) = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
