/*
 * Drives the link-import screen. A pasted link is checked, written into the text field and
 * imported through the repository. It is then saved as the selected zone, after which
 * StorageFactory kind 1 enables the zone button and sends XrayService for the fragment to
 * navigate. The zone button starts disabled, and its enabled flag follows the repository's
 * hasTorreRia result. That result is loaded at creation and again whenever PersonalVpnClickedJob
 * runs. A failed import or a failed selection shows the same error snackbar.
 */
package app.torreria

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SnackbarMessage
import app.buttons.ButtonState
import app.buttons.ButtonStyle
import app.logging.Logger
import app.di.RepositoryHolder
import ui.icon.IconState
import app.logging.LoggerImpl
import result.Failure
import result.Success
import app.textfields.TextState
import app.vpn.servers.HasTorreRiaUseCase
import app.vpn.servers.RegionLambdaOne
import app.vpn.servers.RegionLambdaSix
import app.vpn.servers.ServerLambdaOne
import app.vpn.servers.SettingsLambdaFive
import com.valtavo.data.models.ConnectionId
import com.velvovik.adapters.exchange.rendering.utils.exposure.a_2
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class TorreRiaViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    importTorreRiaUseCase: RegionLambdaSix,
    hasTorreRiaUseCase: HasTorreRiaUseCase,
    saveSelectedVpnZoneUseCase: SettingsLambdaFive,
    deleteTorreRiaUseCase: ServerLambdaOne,
    getSelectedVpnZoneUseCase: RegionLambdaOne,
) : BaseViewModel(appServicesProvider, logger) {

    val importUseCase = importTorreRiaUseCase
    val hasServerUseCase = hasTorreRiaUseCase
    val saveZoneUseCase = saveSelectedVpnZoneUseCase

    /** The screen's events, for the fragments that observe them as LiveData. */
    val liveData = events.filterIsInstance<CollectorAdapter>().asLiveData()
    /**
     * importLink writes only an accepted link here, so a rejected link leaves the field as it was.
     */
    val importState = a_2(
        TextState(hint = getString(2132017858), maxLines = 3),
    )
    /**
     * The button starts disabled. loadServerStatus and StorageFactory kind 1 are what enable it.
     */
    val zoneState = a_2(
        ButtonState(
            text = getString(2132017848),
            buttonStyle = ButtonStyle.TERTIARY,
            isEnabled = false,
        ),
    )
    val actionButton = MutableLiveData(
        ButtonState(
            text = getString(2132017879),
            icon = IconState(2131231473),
        ),
    )
    val headerText = MutableLiveData(
        ButtonState(
            text = getString(2132017860),
            buttonStyle = ButtonStyle.SECONDARY,
        ),
    )

    /**
     * Runs once per view model, and the zone button stays disabled until this check returns.
     */
    init {
        viewModelScope.launch { loadServerStatus() }
    }

    fun importLink(value: String) {
        val link = value.trim().toString()
        if (!link.trim().toString().startsWith("ones://", false)) {
            showImportError()
            return
        }
        var add = importState
        add.G((add.c as TextState).copy(text = link))

        viewModelScope.launch { importTorreRia(link) }
    }

    suspend fun importTorreRia(link: String) {
        val tag = logTag
        val message = "importTorreRia: import personal server link, length=${link.length}"
        (logger as LoggerImpl).debug(tag, message, null)

        when (importUseCase.repository.importTorreRia(link)) {
            is Success -> selectTorreRia()
            is Failure -> showImportError()
        }
    }

    suspend fun loadServerStatus() {
        // A Success value is read as a Boolean. A Failure disables the button rather than keeping
        // its previous state.
        val result = hasServerUseCase.repository.hasTorreRia()
        when (result) {
            is Success -> zoneState.G((zoneState.c as ButtonState).copy(isEnabled = result.value as Boolean))
            is Failure -> zoneState.G((zoneState.c as ButtonState).copy(isEnabled = false))
        }
    }

    suspend fun selectTorreRia() {
        // The zone id saved is always personal_server, whatever link was imported. A Success value
        // is handed to StorageFactory kind 1, which does not read it.
        val result = saveZoneUseCase.repository.saveSelectedVpnZone(ConnectionId("personal_server"))
        val onSuccess: (Any?) -> Any? = StorageFactory(this, 1)
        when (result) {
            is Success -> onSuccess(result.value)
            is Failure -> showImportError()
        }
    }

    /**
     * Delegates to BaseViewModel.close, and ClickAction kind 0 is what calls it.
     */
    fun onCloseClicked() = close()

    fun showImportError() {
        showMessage { SnackbarMessage(getString(2132017857)) }
    }
}

/** After the personal-VPN page opens, the server's state is read again (one made on the site enables the zone button). */
class PersonalVpnClickedJob(
    val viewModel: TorreRiaViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so running this only waits for loadServerStatus.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadServerStatus()
}
