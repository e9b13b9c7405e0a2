/*
 * refresh moves to the main dispatcher, where a Toast must be shown, and runs at once if it is
 * already on the main thread. The toast is built from the application context.
 */
package app.toast

import android.content.Context
import android.widget.Toast
import com.valtavo.onesvpn.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Tells the user, once the backend has confirmed it, that their segment's offer now applies. */
class SegmentStore(val context: Context) {

    suspend fun refresh() = withContext(Dispatchers.Main.immediate) {
        Toast.makeText(context.applicationContext, context.getString(R.string.segment_updated), Toast.LENGTH_LONG).show()
    }
}
