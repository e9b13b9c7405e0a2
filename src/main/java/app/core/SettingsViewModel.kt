/*
 * A view model that exposes the cache store's current-user LiveData and a dialog state preset with
 * the logging-out text. It starts the primary fetch in viewModelScope as soon as it is
 * constructed.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.dialog.DialogState
import app.logging.Logger
import com.valtavo.onesvpn.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettingsViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger
) : BaseViewModel(appServicesProvider, logger) {

    val stateLiveData: MutableLiveData<*> = appServicesProvider.cacheStore.currentUserLiveData

    val dialogLiveData: MutableLiveData<DialogState>

    init {
        val model = DialogState(getString(R.string.logging_out))
        dialogLiveData = MutableLiveData(model)

        // Launching in init starts the fetch once per view model, and viewModelScope cancels it
        // when the view model is cleared.
        viewModelScope.launch(
            block = PrimaryFetchCoroutine(appServicesProvider, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
