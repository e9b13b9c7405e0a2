/*
 * Logs banner load failures as warnings with the view's id and the error's message, which prints
 * null when there is no error.
 */
package app.ads

import android.util.Log
import android.view.View
import errors.AdError

/** The network DI module handed to AppComponent and HomeComponent. */
class NetworkModule {
    /** Follows a CAS banner: its failure to load is logged. */
    fun onAdViewFailed(view: View, error: AdError?) {
        Log.w("CAS.AI", "Banner ${view.id} failed: ${error?.message()}")
    }
}
