package agreement

import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger
import app.vpn.servers.SaveUserAgreementUseCase
import kotlinx.coroutines.launch

/** The user agreement dialog: accepting it is saved, so it is not asked again. */
class UserAgreementViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
    private val saveUserAgreement: SaveUserAgreementUseCase,
) : BaseViewModel(appServicesProvider, logger) {

    fun onAcceptClicked() {
        logger.log(logTag, "onAcceptClicked", null)
        viewModelScope.launch { saveUserAgreement() }
    }
}
