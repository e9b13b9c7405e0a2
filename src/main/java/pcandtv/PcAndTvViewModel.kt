package pcandtv

import app.base.BaseViewModel
import app.di.RepositoryHolder
import app.logging.Logger

/** The PC & TV sheet; its effects arrive on the base events. */
class PcAndTvViewModel(appServicesProvider: RepositoryHolder, logger: Logger) : BaseViewModel(appServicesProvider, logger)
