package agreement

import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger

/** The user agreement dialog's view model; its answers are the launch setup's (ViewActionHandler kinds 6 and 7). */
class UserAgreementViewModel(
    appServicesProvider: RepositoryHolder,
    logger: Logger,
) : BaseViewModel(appServicesProvider, logger)
