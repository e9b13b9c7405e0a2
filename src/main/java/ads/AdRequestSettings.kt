/*
 * Reports VIP status as the inverse of whether billing is still required, always wrapped in
 * Success.
 */
package ads

import app.billing.IPremiumChecker
import result.Result
import result.Success

/** Whether the user is a VIP (paid plan), which picks the recommended zone as their default. */
class AdRequestSettings(private val premiumChecker: IPremiumChecker) {

    suspend fun resolve(): Result<Boolean> = Success(!premiumChecker.isBillingRequired())
}
