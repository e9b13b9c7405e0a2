// Stand-in for the R8-renamed member b of Compose text's TextStyle that ExpandableItem calls: its colour (getColor,
// the real one), packed.
package app.core.tasks

import androidx.compose.ui.text.TextStyle

fun TextStyle.b(): Long = color.value.toLong()
