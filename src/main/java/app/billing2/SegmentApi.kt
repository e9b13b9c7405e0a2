/*
 * A single call that checks one store feature type and answers with a Result.
 */
package app.billing2

import result.Result

/** Asks the store whether a billing feature (such as subscriptions) works on this device. */
interface SegmentApi {
    fun verifyFeatureSupported(featureType: String): Result<Unit>
}
