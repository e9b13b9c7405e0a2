/*
 * Checks that subscriptions are supported. It first connects through purchaseWorkerStarter and
 * returns any connection Failure unchanged. Only on Success does it ask productRepository to
 * verify the SUBSCRIPTIONS feature.
 */
package app.billing2

import com.android.billingclient.api.BillingClient
import result.Failure
import result.Result
import result.Success

suspend fun PlayBillingManager.verifySubscriptionFeature(): Result<Unit> {
    return when (val result = purchaseWorkerStarter.connectToBillingService()) {
        is Success -> {
            productRepository.verifyFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        }
        is Failure -> {
            return result
        }
    }
}
