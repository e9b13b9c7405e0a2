/*
 * Asks the Play Billing client whether a feature type is supported and hands its BillingResult to
 * r0_2.E, which yields the app's Result. The secondary constructor accepts a logger and discards
 * it.
 */
package app.billing2

import androidx.datastore.preferences.protobuf.r0_2
import com.android.billingclient.api.BillingClient
import result.Result

/** Checks a billing feature on the Play Billing client; a non-OK answer is the billing error. */
class BillingFeatureService(private val billingClient: BillingClient) : SegmentApi {
    /** The DI graph hands the logger too; feature checks log nothing of their own. */
    constructor(logger: app.logging.Logger, billingClient: BillingClient) : this(billingClient)

    override fun verifyFeatureSupported(featureType: String): Result<Unit> =
        r0_2.E(billingClient.isFeatureSupported(featureType))
}
