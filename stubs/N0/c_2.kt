// Stand-in for Compose UI's key-event helpers under their R8 name: c(event) is the event's KeyEventType
// (0 unknown, 1 key up, 2 key down).
package N0

import android.view.KeyEvent

object c_2 {
    @JvmStatic
    fun c(event: KeyEvent): Int =
        when (event.action) {
            KeyEvent.ACTION_DOWN -> 2
            KeyEvent.ACTION_UP -> 1
            else -> 0
        }
}
