package app.vpn.servers

import app.lambda.ClearConfigTaskLambda
import app.logging.Logger
import app.result.Result
import app.result.Success
import app.vpn.ConnectionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case: resets the VPN config fetch time so the next VPN connect fetches config from the API.
 */
class ClearConfigFetchTimeAction(
    private val logger: Logger,
    private val dataStore: ConnectionRepository,
) {

    suspend operator fun invoke(): Result<Unit, ConnectionFailure> {
        // The reset runs on the IO dispatcher; whatever it returns is ignored, so this use case
        // always reports Success.
        withContext(Dispatchers.IO) { ClearConfigTaskLambda(dataStore) }
        logger.debug("log.config", "clearVpnConfigFetchTime: reset — next VPN connect will fetch config from API", null)
        return Success(Unit)
    }
}
