package app.vpn.presentation

import app.protocol.ProtocolType
import app.result.Success

/**
 * Saves the selected VPN protocol and, on success, publishes its display name.
 *
 * @param key The VPN protocol key.
 */
internal suspend fun HomeViewModel.lookupKey(key: String) {
    val result = saveVpnProtocolUseCase.execute(key)
    // Nothing is published when saving fails, so the previous selection stays shown.
    if (result is Success) {
        // An unknown key yields an empty name
        val zoneName = ProtocolType.byKey[key]?.displayName ?: ""
        zoneNameData.G(SelectedProtocolState(zoneName))
    }
}
