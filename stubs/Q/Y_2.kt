// Stands for Compose foundation's KeyboardOptions under its R8 name: Y_2(capitalization, imeAction, defaults) is
// KeyboardOptions(capitalization, imeAction), the rest at their defaults; both given by the library's numbers
// for them (KeyboardCapitalization 0 None .. 3 Sentences, ImeAction 0 None, 1 Default, 2 Go .. 7 Done). As a type,
// Y_2 is KeyboardOptions itself.
package Q

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization

fun Y_2(capitalization: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(
    capitalization = when (capitalization) {
        0 -> KeyboardCapitalization.None
        1 -> KeyboardCapitalization.Characters
        2 -> KeyboardCapitalization.Words
        3 -> KeyboardCapitalization.Sentences
        else -> KeyboardCapitalization.Unspecified
    },
    imeAction = when (imeAction) {
        0 -> ImeAction.None
        1 -> ImeAction.Default
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Unspecified
    },
)

typealias Y_2 = KeyboardOptions
