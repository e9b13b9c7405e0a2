/*
 * Wraps the repository's zone stream in a mode-0 FlowOperator that passes this object in, so each
 * zone result is merged using its two stores.
 */
package app.vpn.servers

import com.valtavo.data.repositories.RegionLocaleResolver as AdRequestSettings
import settings.AdUnitSettings
import com.valtavo.data.repositories.VpnZoneRepository

class SessionFlowSource(
	val repository: VpnZoneRepository,
	val tokenStore: AdRequestSettings,
	val credentialStore: AdUnitSettings,
) {
	suspend fun observeSession() = ae.j_2.l(FlowOperator(repository.observeVpnZones(), this, 0))
}
