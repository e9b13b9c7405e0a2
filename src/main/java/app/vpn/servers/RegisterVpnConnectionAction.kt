/*
 * Registers the device's VPN connection only when premiumChecker.isBillingRequired() is true, the
 * profile loads and its email is not blank; every skipped case logs and returns Success, so
 * callers cannot tell a skip from a registration. Past those gates it collects the device ID, the
 * two stored counters, the selected protocol code and Build fields into a ConnectionInfo and
 * builds a device name. It then returns registerConnection's result unchanged, including any
 * failure.
 */
package app.vpn.servers

import android.os.Build
import app.billing.BillingInitializer
import app.di.ContextHolder
import app.logging.Logger
import app.vpn.tasks.ConnectionCountTask
import com.valtavo.data.repositories.ConnectionRegisterRepository
import com.valtavo.data.repositories.DeviceIdLogKey
import com.valtavo.data.repositories.UsersMeRepository
import com.valtavo.data.repositories.VpnConnectionRepository
import java.util.Locale
import java.util.TimeZone
import model.ConnectionInfo
import result.Failure
import result.Result
import result.Success
import app.vpn.servers.ServerRepository as ConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case: registers the current VPN connection for premium users whose profile has an email.
 */
class RegisterVpnConnectionAction(
    private val logger: Logger,
    private val connectionRepository: ConnectionRegisterRepository,
    private val userRepository: UsersMeRepository,
    private val settingsProvider: ContextHolder,
    private val premiumChecker: BillingInitializer,
    private val sessionRepository: VpnConnectionRepository,
    private val configRepository: ConfigRepository,
    private val deviceIdLogKey: DeviceIdLogKey,
) {
    suspend operator fun invoke(): Result<Unit> {
        logger.debug("log.connections", "registerVpnConnection: invoke", null)

        if (!premiumChecker.isBillingRequired()) {
            logger.debug("log.connections", "registerVpnConnection: skipped — user is not premium", null)
            return Success(Unit)
        }

        // A getMe failure is logged with its error and treated as a skip rather than passed on.
        val user = when (val result = userRepository.getMe()) {
            is Failure -> {
                logger.debug("log.connections", "registerVpnConnection: skipped — user not logged in or no profile (${result.error})", null)
                return Success(Unit)
            }
            is Success -> result.value
        }

        if (user.email.isBlank()) {
            logger.debug("log.connections", "registerVpnConnection: skipped — user not logged in or profile has no email", null)
            return Success(Unit)
        }

        // The device ID comes from ConnectionCountTask run on the IO dispatcher, keeping that work
        // off the caller's thread.
        val deviceId = withContext(Dispatchers.IO) { ConnectionCountTask(deviceIdLogKey) }
        // A failed counter read becomes null here and -1 in ConnectionInfo, so a read error stays
        // distinct from a real count of zero.
        val vpnConnectionsCount = sessionRepository.getVpnConnectionsCount().getOrNull()
        val successfulTimeoutDisconnectionCount = sessionRepository.getSuccessfulTimeoutDisconnectionCount().getOrNull()
        // A missing protocol or a failed read gives an empty protocol code instead of stopping the
        // registration.
        val protocolCode = configRepository.zoneRepository.getSelectedProtocol().getOrNull()?.code.orEmpty()

        // isBillingRequired is asked again for hasPremium rather than reusing the gate's answer;
        // adsConnector is always sent empty.
        val deviceInfo = ConnectionInfo(
            protocol = protocolCode,
            adsConnector = "",
            countOfConnections = vpnConnectionsCount ?: -1,
            countOfSuccessfulTimeoutDisconnections = successfulTimeoutDisconnectionCount ?: -1,
            device = "${Build.MANUFACTURER} ${Build.MODEL}",
            osVersion = "${Build.VERSION.RELEASE} (API level ${Build.VERSION.SDK_INT})",
            locale = Locale.getDefault(),
            hasPremium = premiumChecker.isBillingRequired(),
            timeZone = TimeZone.getDefault().id,
        )

        // Blank manufacturer or model parts are left out of the name.
        val deviceName = listOf(Build.MANUFACTURER.orEmpty().trim(), Build.MODEL.orEmpty().trim())
            .filter { it.isNotEmpty() }
            .joinToString(" ")
            .takeIf { it.isNotEmpty() }
            ?.let { "Android $it" } ?: "Android"

        // With MANUFACTURER "Acme " and a blank MODEL, deviceName is "Android Acme"; when both are
        // blank it is just "Android".
        return connectionRepository.registerConnection(deviceId, deviceName, user.email, deviceInfo)
    }
}
