/*
 * Compares the detected country with the remote list of countries. For example, the country " DE "
 * becomes "de" and matches the list "fr, de,it", because each entry is trimmed and lowercased too.
 */
package app.segments

import settings.AdRequestSettings
import settings.AdUnitSettings

/**
 * Whether the user's country is one of the remote-config countries that may use every server zone.
 */
class SegmentManager(
    private val countrySource: AdRequestSettings,
    private val remoteConfig: AdUnitSettings,
) {
    suspend operator fun invoke(): Boolean {
        val country = countrySource.detectCountryCode().trim().lowercase()
        // An empty country returns false without reading the remote list.
        if (country.isEmpty()) return false
        return remoteConfig.getCountriesForAllServer().split(',').any { it.trim().lowercase() == country }
    }
}
