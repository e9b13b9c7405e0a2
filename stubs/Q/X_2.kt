// Stands for Compose foundation's KeyboardActions under its R8 name: X_2(onDone, defaults) is
// KeyboardActions(onDone), every other action left at its default (bits 2 to 32 of defaults). As a type, X_2 is
// KeyboardActions itself.
package Q

import androidx.compose.foundation.text.KeyboardActions

fun X_2(onDone: (Any?) -> Any?, defaults: Int): KeyboardActions = KeyboardActions(onDone = { onDone(this) })

typealias X_2 = KeyboardActions
