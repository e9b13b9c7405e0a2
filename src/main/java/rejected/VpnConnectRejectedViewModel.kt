package rejected

import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger

/** The screen shown when the connect gate refused the connection; its actions arrive on the base events. */
class VpnConnectRejectedViewModel(appServicesProvider: RepositoryHolder, logger: Logger) : BaseViewModel(appServicesProvider, logger)
