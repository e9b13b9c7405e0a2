// Stands for Compose foundation's KeyboardActions under its R8 name: X_2(onDone, defaults) is
// KeyboardActions(onDone), every other action left at its default (bits 2 to 32 of defaults).
package Q

import androidx.compose.foundation.text.KeyboardActions

fun X_2(onDone: (Any?) -> Any?, defaults: Int): KeyboardActions = KeyboardActions(onDone = { onDone(this) })
