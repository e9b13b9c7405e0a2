package app.support

import app.callbacks.Sender

/**
 * Wraps a callback together with an integer kind. The kind value does not change which callback
 * runs.
 */
class ActionWrapper(val kind: Int, val callback: () -> Unit) {

    // Every kind runs the same callback; the sender is not used.
    fun onCallback(sender: Sender) {
        when (kind) {
            0 -> callback()
            1 -> callback()
            else -> callback()
        }
    }
}
