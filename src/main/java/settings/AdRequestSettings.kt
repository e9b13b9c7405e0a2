/*
 * Looks up the country code, suspending while detection runs.
 */
package settings

/** Gives the user's country as a lower-case code. */
interface AdRequestSettings {
    suspend fun detectCountryCode(): String
}
