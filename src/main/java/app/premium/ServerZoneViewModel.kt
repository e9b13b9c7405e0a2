/*
 * Keeps the server zone screen state in exposureState and exposes exposureState.e as uiState. At
 * construction it launches one coroutine that calls the region checker and passes a new state to
 * exposureState.G. Both subtitle strings are taken from the _st resources when the check returns
 * true and from the _pp resources when it returns false, and the boolean itself is stored as well.
 * liveData passes on only the UrlAction items from events.
 */
package app.premium

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import app.segments.SegmentManager as RegionChecker
import com.valtavo.R
import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class ServerZoneViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    val countriesForUsingAllServerZoneManager: RegionChecker,
) : BaseViewModel(appServicesProvider, logger)  {

    /**
     * Until the coroutine completes, observers see null subtitles and isStandardServersAvailable
     * set to false.
     */
    val exposureState = a_2(
        ServerZoneUiState(
            unlockLocationSubtitleText = null,
            subtitleText = null,
            isStandardServersAvailable = false,
        )
    )
    val uiState = exposureState.e

    /** The screen's events, for the fragment that observes them as LiveData. */
    val liveData = events.filterIsInstance<UrlAction>().asLiveData()

    init {
        // The job belongs to viewModelScope, so if the model is cleared before the check returns,
        // the update is cancelled.
        viewModelScope.launch {
            // The checker is invoked as a function, and its single boolean drives all three fields
            // below.
            val isStandardServersAvailable = countriesForUsingAllServerZoneManager()

            exposureState.G(
                ServerZoneUiState(
                    unlockLocationSubtitleText = if (isStandardServersAvailable) {
                        getString(R.string.server_zone_unlock_location_subtitle_st)
                    } else {
                        getString(R.string.server_zone_unlock_location_subtitle_pp)
                    },
                    subtitleText = if (isStandardServersAvailable) {
                        getString(R.string.server_zone_subtitle_st)
                    } else {
                        getString(R.string.server_zone_subtitle_pp)
                    },
                    isStandardServersAvailable = isStandardServersAvailable,
                )
            )
        }
    }
}
