package delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import app.vpn.servers.ServerLambdaOne
import deletion.DeleteEffect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import result.Success

/** Deletes the personal server after the user confirms. */
class DeleteViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    val deleteTorreRiaUseCase: ServerLambdaOne,
) : BaseViewModel(appServicesProvider, logger) {

    /** The screen's events, for the fragment that observes them as LiveData. */
    val liveData = events.filterIsInstance<DeleteEffect>().asLiveData()

    val showDeleteConfirmationLiveData = MutableLiveData(false)

    fun onBack() = sendEvent(DeleteEffect)

    fun onDelete() {
        showDeleteConfirmationLiveData.value = true
    }

    fun onDismiss() {
        showDeleteConfirmationLiveData.value = false
    }

    fun onConfirm() {
        showDeleteConfirmationLiveData.value = false
        viewModelScope.launch {
            val result = deleteTorreRiaUseCase.repository.deleteTorreRia()
            logger.debug(logTag, "onConfirm: delete personal server, result=$result", null)
            if (result is Success) sendEvent(DeleteEffect)
        }
    }
}
