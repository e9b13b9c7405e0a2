/*
 * Packs seven zero-argument click handlers into one function object. invoke casts the bound
 * receiver to the type that kind expects, runs that handler, then returns Unit. Most handlers log
 * and send an event. StorageFactory, on the fragment side, turns those events into navigation,
 * dialogs or links. Kind 0 closes the screen and kind 2 feeds the clipboard into the import flow
 * instead.
 */
package app.torreria

import android.content.ClipboardManager
import app.base.SnackbarMessage
import app.logging.LoggerImpl
import app.popup.PopupLink
import app.popup.PopupOpenPremium
import app.popup.PopupViewModel
import app.premium.OpenUrlAction
import app.premium.PremiumBack
import app.premium.PremiumBuy
import app.premium.ServerZoneViewModel
import app.premium.WatchAd
import com.valtavo.presentation.features.home.torreRia.TorreRiaFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import app.premium.ServerZoneUiState

/** Bound method reference whose body is selected by [kind]. */
class ClickAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override operator fun invoke(): Any? {
        // Any kind outside 0 to 5 falls through to else, so an unknown value behaves as the
        // watch-ad handler.
        when (kind) {
            0 -> (receiver as TorreRiaViewModel).onCloseClicked()
            1 -> with(receiver as TorreRiaViewModel) {
            (logger as LoggerImpl).debug(logTag, "onTelegramClicked", null)
            sendEvent(TelegramClicked())
        }
            2 -> with(receiver as TorreRiaFragment) {
            val primaryClip = requireContext().getSystemService(ClipboardManager::class.java)!!.primaryClip
            val text = primaryClip
                ?.takeIf { it.itemCount > 0 }
                ?.getItemAt(0)
                ?.coerceToText(requireContext())
                ?.toString()
                ?.trim()
                ?.toString()
            // A missing or whitespace-only clip shows the snackbar instead of calling importLink.
            // importLink still does its own prefix check on what it receives.
            if (text != null && !text.isBlank()) {
                (viewModel as TorreRiaViewModel).importLink(text)
            } else {
                val model = viewModel as TorreRiaViewModel
                model.showMessage { SnackbarMessage(model.getString(2132017855)) }
            }
        }
            3 -> with(receiver as PopupViewModel) {
            (logger as LoggerImpl).debug(logTag, "onSendButtonClicked", null)
            val localization = popupModel?.localization()
            // When there is no popup model, or it has no localization, nothing is sent and the
            // popup stays open.
            if (localization != null) {
                // The match is exact and case-sensitive. Any other action type is treated as a
                // link to actionUrl.
                if (localization.actionType == "openPremium") {
                    sendEvent(PopupOpenPremium)
                } else {
                    sendEvent(PopupLink(localization.actionUrl))
                }
            }
        }
            4 -> with(receiver as ServerZoneViewModel) {
            (logger as LoggerImpl).debug(logTag, "onBackClicked", null)
            sendEvent(PremiumBack)
        }
            5 -> with(receiver as ServerZoneViewModel) {
            (logger as LoggerImpl).debug(logTag, "onPremiumClicked", null)
            // Users in the countries that may use every server zone get OpenUrlAction; everyone
            // else is sent to the store's purchase flow.
            if ((exposureState.c as ServerZoneUiState).isStandardServersAvailable) {
                sendEvent(OpenUrlAction())
            } else {
                sendEvent(PremiumBuy)
            }
        }
            else -> with(receiver as ServerZoneViewModel) {
            (logger as LoggerImpl).debug(logTag, "onWatchAdClicked", null)
            sendEvent(WatchAd)
        }
        }
        return Unit
    }
}
