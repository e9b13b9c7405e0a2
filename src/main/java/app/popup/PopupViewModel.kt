/*
 * Takes the popup that ThreadFactoryProvider holds and exposes its localization as state. The base
 * class's event stream becomes LiveData that carries only PopupAction events.
 */
package app.popup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import app.threading.ThreadFactoryProvider
import com.valtavo.domain.models.popup.PopupLocalizationModel
import kotlinx.coroutines.flow.filterIsInstance

/** The popup dialog: the popup the home screen loaded from Firestore, in the user's language. */
class PopupViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    popupProvider: ThreadFactoryProvider,
) : BaseViewModel(appServicesProvider, logger) {

    /**
     * Read once, when the view model is built, so a popup stored in the provider later is not
     * picked up.
     */
    val popupModel = popupProvider.popup

    /**
     * Starts null when the provider held no popup.
     */
    val state = MutableLiveData<PopupLocalizationModel?>(popupModel?.localization())

    /** The screen's events, for the fragment that observes them as LiveData. */
    val liveData = events.filterIsInstance<PopupAction>().asLiveData()

    /** Holds the dialog's content (PopupContent.kt). */
    companion object
}
