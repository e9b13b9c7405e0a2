/*
 * A closed set of billing failures, each a singleton with a fixed message that satisfies
 * ConfigFetchError, so they travel as Result failures.
 */
package errors

/** Why a Play Billing call failed. */
sealed class BillingError(override val message: String) : ConfigFetchError {
    /** Timeout or lost service connection: worth retrying later. */
    data object NetworkError : BillingError("Billing service is not reachable")

    /** The store has no such product or offer. */
    data object ProductNotFound : BillingError("Product not found")

    /** The user closed the purchase flow. */
    data object UserCancelled : BillingError("Purchase cancelled by the user")

    /** Any other store answer; not retried. */
    data object Unknown : BillingError("Unknown billing error")
}

/**
 * The aliases let callers name each case without the BillingError prefix; they are the same
 * singleton objects.
 */
typealias RetryableError = BillingError.NetworkError
typealias ProductNotFound = BillingError.ProductNotFound
typealias UserCancelled = BillingError.UserCancelled
typealias UnknownError = BillingError.Unknown
