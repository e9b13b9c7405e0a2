package app.vpn.servers

import app.billing.BillingInitializer
import duration.VpnDuration
import result.Result
import result.Success
import settings.AdRequestSettings
import settings.AdUnitSettings
import usecase.UseCase

class DurationUpdater(
    private val settings: AdRequestSettings,
    private val vpnState: BillingInitializer,
    private val serverConfig: AdUnitSettings,
) : UseCase(1) {
    /**
     * Sets [VpnDuration.SHORT] when the detected country is listed in the server config,
     * [VpnDuration.LONG] otherwise. Leaves the duration unchanged when billing is required.
     */
    suspend fun updateDuration(): Result<Unit> {
        // Billing-required users keep whatever duration is already stored, and the call still
        // reports success.
        if (vpnState.isBillingRequired()) return Success(Unit)
        // Country match gives SHORT, every other country LONG.
        val newDuration = if (isFeatureEnabled()) VpnDuration.SHORT else VpnDuration.LONG
        vpnState.log("setVpnDuration: $newDuration")
        vpnState.setVpnDuration(newDuration)
        return Success(Unit)
    }

    /** Whether the detected country code is in the comma-separated country list of the server config. */
    suspend fun isFeatureEnabled(): Boolean {
        // Entries are trimmed, blanks dropped and case folded, so " DE, fr,," matches detected
        // codes "de" and "FR" but an empty list never matches.
        return serverConfig.getCountriesForAllServer()
            .split(",")
            .map(String::trim)
            .filter(String::isNotEmpty)
            .map(String::lowercase)
            .toSet()
            .contains(settings.detectCountryCode().lowercase())
    }
}
