/*
 * Matches the detected country against the comma-separated config list, ignoring case and blank
 * entries.
 */
package app.ads.quota

import settings.AdRequestSettings
import settings.AdUnitSettings

/**
 * Whether the user's detected country is in the remote config's "all servers" country list; users
 * there may see ads before their first successful VPN connection.
 */
object AdQuotaChecker {
    suspend fun checkAdQuotaAvailability(settings: AdRequestSettings, config: AdUnitSettings): Boolean {
        val country = settings.detectCountryCode().lowercase()
        // Example: the list "US, GB," with country gb returns true; a list with no entries returns
        // false for every country.
        return config.getCountriesForAllServer()
            .split(",")
            .map { it.trim().lowercase() }
            .filter(String::isNotEmpty)
            .contains(country)
    }
}
