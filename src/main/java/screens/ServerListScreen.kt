/*
 * Adapts the server-list call to Material3. The state and callback arguments are wrapped into one
 * ServerSelectionCardContent body, and that body is then drawn inside a Card.
 */
package screens

import androidx.compose.material3.Card
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.L_2
import app.server.ServerSelectionCardContent
import composition.ComposeSession

/**
 * The server list sheet as the compiled content calls it: a card whose body (ServerSelectionCardContent) shows the
 * header, the search field over [searchValue] and the servers of [serverState].
 */
fun ServerListScreen(
    modifier: Modifier?,
    serverState: L_2<*>,
    searchValue: L_2<*>,
    onDismiss: () -> Any?,
    onClear: () -> Any?,
    onSearch: (Any?) -> Any?,
    onServerClick: (Any?) -> Any?,
    composer: ComposeSession,
    changed: Int,
) {
    // The body is built before anything is composed. Its argument order differs from this
    // function's: onDismiss comes second and searchValue third.
    val body = ServerSelectionCardContent(serverState, { onDismiss() }, searchValue, { onSearch(it) }, { onClear() }, { onServerClick(it) })
    // A null modifier falls back to the empty Modifier. The body runs in the card's column scope,
    // with a session that wraps the current composer.
    composer.call { Card(modifier ?: Modifier) { body(this, ComposeSession(currentComposer), 0) } }
}
