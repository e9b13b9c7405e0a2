// Stands for Compose UI's focus modifiers under their R8 name: j(modifier, requester) is focusRequester, s(modifier,
// callback) onFocusChanged (the callback gets the FocusState). t(modifier, callback) adds a modifier whose kind its
// caller does not show; here it keeps the modifier as it is.
package B0

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester

object d_2 {
    @JvmStatic
    fun j(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)

    @JvmStatic
    fun s(modifier: Modifier, callback: (Any?) -> Any?): Modifier = modifier.onFocusChanged { callback(it) }

    @JvmStatic
    fun t(modifier: Modifier, callback: (Any?) -> Any?): Modifier = modifier
}
