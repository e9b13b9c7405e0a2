package app.service

import app.billing2.PlayBillingManager
import app.logging.Logger
import kotlinx.coroutines.CoroutineScope

/** The billing service, its logger and the app scope, as the DI graph hands them to BillingInitializer. */
class ServiceHandler(val billing: PlayBillingManager, val logger: Logger, val scope: CoroutineScope)
