/*
 * Passes upstream failures through unchanged and lets a locale failure replace a successful value.
 * Only when both succeed is the value combined with the all-server countries and the locale
 * region.
 */
package app.vpn.servers

import androidx.datastore.preferences.protobuf.r0_2
import result.Failure
import result.Result
import result.Success
import app.vpn.server.VpnZoneConfig
import kotlinx.coroutines.flow.FlowCollector

class SessionMergingCollector(
	val upstream: FlowCollector<Result<VpnZoneConfig?>>,
	val sessionSource: SessionFlowSource,
) : FlowCollector<Result<VpnZoneConfig?>> {

	override suspend fun emit(value: Result<VpnZoneConfig?>) {
		// The locale is resolved on every emission, even when the value is a failure.
		val locale = sessionSource.tokenStore.resolveLocale()
		upstream.emit(
			when (value) {
				is Failure -> value
				is Success -> when (locale) {
					is Failure -> locale
					is Success -> Success(
						r0_2.D(value.value, sessionSource.credentialStore.getCountriesForAllServer(), locale.value.region)
					)
				}
			}
		)
	}
}
