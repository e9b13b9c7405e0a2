/*
 * Routes one result into a VpnHomeViewModel, with caseIndex picking which of eleven branches runs.
 * Each branch casts p1 to the type it expects, logs through the view model's logger, then updates
 * a state holder, posts a message, sends an event or launches a coroutine. Success and failure
 * pairs cover popup setup, the protocol switch, VPN preparation and the TorreRia dialog, while
 * single branches handle location, selected server and review results. If caseIndex and the
 * argument type don't match, the cast throws ClassCastException.
 */
package app.vpn.presentation

import androidx.lifecycle.viewModelScope
import com.valtavo.domain.models.popup.PopupLocalizationModel
import com.valtavo.domain.models.popup.PopupModel
import emoji.EmojiFormatter
import failures.AppFailure
import kotlinx.coroutines.launch
import logging.AppLogger
import messages.ToastMessage
import protocols.Protocols
import servers.CurrentServerModel
import servers.ServerItem
import states.SuccessState

/**
 * caseIndex is fixed at construction; any value outside 0 to 9 falls to the review branch.
 */
class ViewModelEventHandler(
    val viewModel: VpnHomeViewModel,
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(
        p1: Any?
    ): Any? {
        // Stays null unless both the popup and its localization are non-null, so case 0 returns
        // null in every other case.
        var localization: PopupLocalizationModel? = null
        val vpnHomeViewModel = viewModel
        when (this.caseIndex) {
            0 -> {
                val popupModel = p1 as PopupModel?
                (vpnHomeViewModel.logger as AppLogger).debug(vpnHomeViewModel.logTag, "setupPopup: success", null)
                if (popupModel != null) {
                    val popupLocalization = popupModel.localization()
                    if (popupLocalization != null) {
                        // The popup is stored before PopupReadyEvent is sent, so code handling the
                        // event can read it from popupStore.
                        vpnHomeViewModel.popupStore.popup = popupModel
                        vpnHomeViewModel.sendEvent(PopupReadyEvent)
                        localization = popupLocalization
                    }
                }
                return localization
            }

            1 -> {
                val failure = p1 as AppFailure
                (vpnHomeViewModel.logger as AppLogger).debug(
                    vpnHomeViewModel.logTag, "setupPopup: failure=$failure", null)
                // Popup failure is only logged; no state changes.
                return Unit
            }

            2 -> {
                (vpnHomeViewModel.logger as AppLogger).debug(
                    vpnHomeViewModel.logTag,
                    "checkAndSwitchProtocolForRoblox: protocol switched to vless",
                    null
                )
                val vlessProtocol = Protocols.VLESS
                // p1 is not read; the protocol label and the toast text are both fixed strings.
                val selectedProtocol = SelectedProtocolState("Protocol - Velvet \ud83e\uddf5")
                vpnHomeViewModel.protocolState.update(selectedProtocol)
                val toastMessage = ToastMessage(
                    "Protocol changed to Velvet for Roblox compatibility",
                    0
                )
                vpnHomeViewModel.messageEvents.post(toastMessage)
                return Unit
            }

            3 -> {
                val failure = p1 as AppFailure
                (vpnHomeViewModel.logger as AppLogger).error(
                    vpnHomeViewModel.logTag,
                    "checkAndSwitchProtocolForRoblox: failed to switch protocol: $failure",
                    null
                )
                return Unit
            }

            4 -> {
                val currentServerModel = p1 as CurrentServerModel
                (vpnHomeViewModel.logger as AppLogger).debug(vpnHomeViewModel.logTag, "fetchVpnLocation: success", null)
                val location = currentServerModel.location
                val name = location.details.name
                // A blank name falls back to cityOrState: name "" with cityOrState "Bavaria"
                // yields "Bavaria", while name "Munich" keeps "Munich".
                val nameIsBlank = name.isBlank()
                val details = location.details
                val argCityOrState = details.cityOrState
                val str_citynotfound = if (nameIsBlank) argCityOrState else name
                val argCountry = details.country
                // Country text is formatted from country together with cityOrState, then both
                // texts go into a SuccessState.
                val str_countrynotfound = EmojiFormatter.format(argCountry, argCityOrState)
                val locationState = VpnLocationState(str_countrynotfound, str_citynotfound)
                vpnHomeViewModel.locationState.update(SuccessState(locationState))
                return Unit
            }

            5 -> {
                val serversModelItem = p1 as ServerItem
                (vpnHomeViewModel.logger as AppLogger).debug(
                    vpnHomeViewModel.logTag, "observeSelectedVpnServer: success", null)
                val countryInfo = serversModelItem.countryInfo
                // Emoji text comes from countryCode and country; the plain country name is stored
                // as the second field.
                val str_emptycity = EmojiFormatter.format(countryInfo.countryCode, countryInfo.country)
                val str_emptycountry = serversModelItem.countryInfo.country
                val selectedServer = SelectedServerState(str_emptycity, str_emptycountry)
                vpnHomeViewModel.serverState.update(selectedServer)
                return Unit
            }

            6 -> {
                val prepared = p1 as Boolean
                (vpnHomeViewModel.logger as AppLogger).debug(vpnHomeViewModel.logTag, "onVpnPrepared: success", null)
                // true sends VpnPreparedEvent; false launches OnVpnNotPreparedLambda in
                // viewModelScope and returns without waiting for it.
                if (prepared) {
                    vpnHomeViewModel.sendEvent(VpnPreparedEvent)
                } else {
                    vpnHomeViewModel.viewModelScope.launch(block = OnVpnNotPreparedLambda(vpnHomeViewModel, null))
                }
                return Unit
            }

            7 -> {
                val failure = p1 as AppFailure
                (vpnHomeViewModel.logger as AppLogger).debug(
                    vpnHomeViewModel.logTag,
                    "onVpnPrepared: failure=$failure",
                    null
                )
                // The failure path also launches a coroutine instead of updating state directly.
                vpnHomeViewModel.viewModelScope.launch(block = OnVpnPrepareFailedLambda(vpnHomeViewModel, null))
                return Unit
            }

            8 -> {
                val hasTorreRia = p1 as Boolean
                val shouldShow = !hasTorreRia
                (vpnHomeViewModel.logger as AppLogger).debug(
                    vpnHomeViewModel.logTag,
                    "showTorreRiaStarterDialog: hasTorreRia=" + hasTorreRia + ", shouldShow=" + shouldShow,
                    null
                )
                // The shared flag is only ever set here, never cleared: hasTorreRia false sets it
                // and shows the dialog, while true hides the dialog and leaves the flag as it was.
                if (!hasTorreRia) {
                    VpnHomeViewModel.torreRiaStarterShown = true
                }
                vpnHomeViewModel.torreRiaDialogState.update(shouldShow)
                return Unit
            }

            9 -> {
                val failure = p1 as AppFailure
                (vpnHomeViewModel.logger as AppLogger).debug(
                    vpnHomeViewModel.logTag,
                    "showTorreRiaStarterDialog: failure=$failure",
                    null
                )
                // A failed check hides the dialog and leaves torreRiaStarterShown untouched.
                vpnHomeViewModel.torreRiaDialogState.update(false)
                return Unit
            }

            else -> {
                val shouldShow = p1 as Boolean
                (vpnHomeViewModel.logger as AppLogger).debug(
                    vpnHomeViewModel.logTag, "showReviewIfRequired: success, shouldShow=" + shouldShow, null)
                // Only true sends ShowReviewEvent; false is just logged.
                if (shouldShow) {
                    vpnHomeViewModel.sendEvent(ShowReviewEvent)
                }
                return Unit
            }
        }
    }
}
