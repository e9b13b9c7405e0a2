package app.billing

import G4.x_2

import app.config.ConfigProvider
import app.data.DataRepository
import app.logging.Logger
import app.network.NetworkProvider
import app.purchases.BillingRepository
import app.purchases.BillingRepositoryImpl
import app.result.OperationResult
import app.result.Success
import app.service.ServiceHandler
import app.timeout.TimeoutType

import com.valtavo.data.repositories.FlowCondition

class BillingInitializer(
    val logger: Logger,
    val network: NetworkProvider,
    val client: BillingRepository,
    val service: ServiceHandler,
    val config: ConfigProvider,
    val repository: DataRepository
) {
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

    fun isBillingRequired(): Boolean = true

    /**
     * Returns Success only after the suspended wait ends, so a caller can treat the result as
     * confirmation that the condition held.
     */
    suspend fun initBilling(): OperationResult<Unit> {
        logger.log(tag, "waitUntilBillingInitialized", null)
        // Suspends until the billing state flow satisfies the condition
        x_2.i((client as BillingRepositoryImpl).billingState, FlowCondition(2))
        return Success(Unit)
    }
}
