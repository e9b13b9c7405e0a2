package app.vpn.presentation

import app.result.Result.Success
import protocol.ProtocolName

/**
 * Saves the selected VPN protocol and, on success, publishes its display name.
 *
 * @param key The VPN protocol key.
 */
internal suspend fun HomeViewModel.lookupKey(key: String) {
    val result = saveVpnProtocolUseCase(key)
    // Nothing is published when saving fails, so the previous selection stays shown.
    if (result is Success) {
        // An unknown key yields an empty name
        val zoneName = ProtocolName.byValue[key]?.let { protocolLabel(it) } ?: ""
        zoneNameData.set(SelectedProtocolState(zoneName))
    }
}
