// Stand-in for Compose UI's KeyEvent (androidx.compose.ui.input.key) under its R8 name: a the Android key event.
package N0

import android.view.KeyEvent

class b_2(@JvmField val a: KeyEvent)
