package app.billing

import G4.x_2

import com.valtavo.data.repositories.RemoteConfigRepository as ConfigProvider
import android.content.SharedPreferences as DataRepository
import app.logging.Logger
import app.vpn.service.CacheStore as NetworkProvider
import app.billing2.PlayBillingManager as BillingRepository
import app.billing2.PlayBillingManager as BillingRepositoryImpl
import result.Result as OperationResult
import result.Success
import app.service.ServiceHandler
import duration.VpnDuration as TimeoutType

import com.valtavo.data.repositories.FlowCondition

class BillingInitializer(
    val logger: Logger,
    val network: NetworkProvider,
    val client: BillingRepository,
    val service: ServiceHandler,
    val config: ConfigProvider,
    val repository: DataRepository
) : IPremiumChecker {
    val tag: String = BillingInitializer::class.java.simpleName

    var timeoutType = TimeoutType.LONG

    /**
     * A negative result stands for "no timeout" while billing is required, which is currently
     * always.
     */
    fun getTimeoutMillis(): Long = when {
        isBillingRequired() -> -1L
        else -> when (timeoutType) {
            // 10805000 ms is three hours plus five seconds; the other branch is five hours plus
            // five seconds.
            TimeoutType.LONG -> 10805000L
            else -> 18005000L
        }
    }

    override fun isBillingRequired(): Boolean = true

    /** No free-plan timeout applies: [getTimeoutMillis] is negative. */
    fun hasUnlimitedDuration(): Boolean = getTimeoutMillis() < 0

    /** The free session's length, after which the VPN is disconnected. */
    fun vpnDurationMillis(): Long = getTimeoutMillis()

    fun log(message: String) = logger.log(tag, message, null)

    /** The free-session length that [getTimeoutMillis] gives while billing is not required. */
    fun setVpnDuration(duration: TimeoutType) {
        timeoutType = duration
    }

    /**
     * Returns Success only after the suspended wait ends, so a caller can treat the result as
     * confirmation that the condition held.
     */
    suspend fun initBilling(): OperationResult<Unit> {
        logger.log(tag, "waitUntilBillingInitialized", null)
        // Suspends until the billing state flow satisfies the condition
        x_2.i((client as BillingRepositoryImpl).billingStateFlow, FlowCondition(2))
        return Success(Unit)
    }
}
