package pcandtv

import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import kotlinx.coroutines.flow.filterIsInstance

/** The PC & TV sheet. */
class PcAndTvViewModel(appServicesProvider: RepositoryHolder, logger: Logger) : BaseViewModel(appServicesProvider, logger) {
    /** The screen's events, for the fragment that observes them as LiveData. */
    val liveData = events.filterIsInstance<PcAndTvEffect>().asLiveData()
}
