// Stand-in for the exchange renderer's local-broadcast listener, which the tree does not hold.
package com.velvovik.adapters.exchange.rendering.utils.broadcast.local

fun interface BroadcastActionListener {
    fun onBroadcastAction(action: String)
}
