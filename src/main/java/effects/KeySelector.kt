/*
 * Supplies the list's row keys: invoke casts each item to ServerItemState and returns its id's
 * value, so any other item type throws ClassCastException.
 */
package effects

import app.dispatch.ItemCallback
import app.server.ServerItemState

// The server list's row keys (kinds 21 to 23: the free, the locked and the unsplit rows): a row is keyed by its zone
// id, a String, so the list can keep each row's saved state.
class KeySelector(val kind: Int) : ItemCallback {
    override fun invoke(item: Any?): Any = (item as ServerItemState).id.value
}
