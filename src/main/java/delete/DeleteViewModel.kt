/*
 * Drives the delete page. It loads the server's creation date once when created, shows and hides a
 * confirmation dialog, and on confirm deletes through the use case's repository. Back and a
 * successful delete both send DeleteEffect, which the fragment receives through liveData.
 */
package delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import app.buttons.ButtonState
import app.vpn.servers.ServerLambdaOne
import com.valtavo.onesvpn.R
import deletion.DeleteEffect
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import result.Success
import ui.icon.IconState

/** The personal server's page: when it was created, and its delete after the user confirms. */
class DeleteViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    val deleteTorreRiaUseCase: ServerLambdaOne,
) : BaseViewModel(appServicesProvider, logger) {

    /** The screen's events, for the fragment that observes them as LiveData. */
    val liveData = events.filterIsInstance<DeleteEffect>().asLiveData()

    /**
     * onDelete sets this to true; onDismiss and onConfirm set it to false.
     */
    val showDeleteConfirmationLiveData = MutableLiveData(false)

    /**
     * The text and icon are set once here and never changed by this class.
     */
    val deleteButtonStateLiveData = MutableLiveData(
        ButtonState(text = getString(R.string.torreria_delete_confirm), icon = IconState(R.drawable.ic_delete)),
    )

    /** The server's creation date, as the device writes dates; empty until it is read. */
    val createdAtDateLiveData = MutableLiveData("")

    init {
        viewModelScope.launch {
            val result = deleteTorreRiaUseCase.repository.getTorreRiaCreatedAtMillis()
            // Any result other than Success ends the coroutine and leaves the date empty.
            val createdAtMillis = (result as? Success)?.value ?: return@launch
            // Uses the default date style of the device's locale.
            createdAtDateLiveData.value = DateFormat.getDateInstance().format(Date(createdAtMillis))
        }
    }

    fun onBack() = sendEvent(DeleteEffect)

    fun onDelete() {
        showDeleteConfirmationLiveData.value = true
    }

    fun onDismiss() {
        showDeleteConfirmationLiveData.value = false
    }

    fun onConfirm() {
        // The dialog closes before the delete starts, so a failed delete leaves the page open
        // without a dialog and only logs the result.
        showDeleteConfirmationLiveData.value = false
        viewModelScope.launch {
            val result = deleteTorreRiaUseCase.repository.deleteTorreRia()
            logger.debug(logTag, "onConfirm: delete personal server, result=$result", null)
            if (result is Success) sendEvent(DeleteEffect)
        }
    }
}
