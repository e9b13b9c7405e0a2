/*
 * Shows an indeterminate progress bar only while the observed value equals true, and recomposes
 * whenever the LiveData emits.
 */
package content

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import h0.s_2

/** The bottom of the home screen: a progress bar while the screen loads. */
object ContentSection {
    @JvmStatic
    fun Content(modifier: Modifier, loadingState: LiveData<*>, composer: s_2, changed: Int) =
        composer.call {
            val loading by loadingState.observeAsState()
            // A null value before the LiveData first emits, or any value other than true, shows
            // nothing.
            if (loading == true) {
                LinearProgressIndicator(modifier)
            }
        }
}
