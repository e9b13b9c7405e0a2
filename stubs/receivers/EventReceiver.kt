// Stand-in for an R8-merged broadcast receiver of the shipped build: kind 5 is media's RequirementsWatcher receiver,
// which makes the watcher (Http1Codec kind 0) evaluate its requirements again on each broadcast.
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import codec.Http1Codec

class EventReceiver(private val target: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 5 && !isInitialStickyBroadcast) (target as Http1Codec).onConfigChanged()
    }
}
