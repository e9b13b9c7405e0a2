/*
 * Holds the log topic the CAS adapters write under, which is ADS.
 */
package app.cas

import app.logging.LogCategory

/** The CAS adapters' log topic. */
object XrayService {
    val logCategory = LogCategory.ADS
}
