// Stand-in for the exchange renderer's receiver of the in-app browser's close broadcast (part of the ad SDK, not in the
// tree): a broadcast for its render's id runs the listener.
package com.velvovik.adapters.exchange.rendering.utils.broadcast.local

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BrowserCloseReceiver(private val broadcastId: Int, private val listener: Runnable) : BroadcastReceiver() {
    var context: Context? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getIntExtra("broadcastId", -1) == broadcastId) listener.run()
    }
}
