/*
 * Packs ten one-argument callbacks into one class. invoke casts target and value to the types the
 * chosen kind needs, then runs that body. Kinds 0, 6 and the final else react to screen events
 * with navigation, dialogs, links or fragment results. Kind 1 finishes a saved zone selection for
 * TorreRiaViewModel, and kinds 2 to 5 read stored records. Kinds 7 and 8 render collection
 * elements and map entries as text. Event bodies return Unit, and the reader kinds return what
 * they read.
 */
package app.torreria

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavOptions
import app.base.SnackbarMessage
import com.valtavo.onesvpn.R
import app.buttons.ButtonState
import app.logging.LoggerImpl
import app.popup.PopupAction
import app.popup.PopupClose
import app.popup.PopupLink
import app.popup.PopupOpenPremium
import app.premium.OpenUrlAction
import app.premium.PremiumBack
import app.premium.PremiumBuy
import app.premium.UrlAction
import app.premium.WatchAd
import app.storage.AuthCodeStore
import app.storage.ProfileStore
import storage.VpnConfigStorage
import com.valtavo.data.storage.VpnConnectionDataSource
import com.valtavo.data.storage.models.UsersMeData
import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.home.torreRia.TorreRiaFragment
import com.valtavo.presentation.features.home.popup.PopupFragment
import com.valtavo.presentation.features.home.premiumPropose.PremiumProposeFragment

/** One-argument callback whose body is selected by [kind]; [target] is the object it works on. */
class StorageFactory(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
            val event = value as CollectorAdapter
            val fragment = target as TorreRiaFragment
            // Events not matched here are ignored.
            when (event) {
                // Saved and selected: the connected screen takes the import screen's place.
                XrayService -> fragment.navController.value.navigate(R.id.torreRiaConnectedFragment, null, NavOptions.Builder().setPopUpTo(R.id.torreRiaFragment, true).build())
                ShowInfoDialog -> with(fragment) {
                    val context = requireContext()
                    // The positive button opens the same link that TelegramClicked opens. Cancel
                    // only dismisses the dialog.
                    AlertDialog.Builder(context)
                        .setTitle(context.getText(2132017864))
                        .setMessage(context.getText(2132017863))
                        .setPositiveButton(2132017862) { _, _ ->
                            navigator.openLink(requireActivity() as BaseActivity<*>, "https://t.me/example_helpdesk")
                        }
                        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
                }
                is TelegramClicked -> with(fragment) {
                    navigator.openLink(requireActivity() as BaseActivity<*>, "https://t.me/example_helpdesk")
                }
            }
            return Unit
        }
            1 -> {
            val viewModel = target as TorreRiaViewModel
            // TorreRiaViewModel.selectTorreRia uses this kind after the zone is saved, and the
            // received value is not read. The steps run in order: a confirming snackbar, then the
            // zone button is enabled, then XrayService is sent, which kind 0 turns into
            // navigation.
            val text = viewModel.getString(2132017861, *arrayOf<Any>())
            viewModel.showMessage { SnackbarMessage(text) }
            val state = viewModel.zoneState
            // copy changes only isEnabled, so the button keeps the text and style set in
            // TorreRiaViewModel.
            state.G((state.c as ButtonState).copy(isEnabled = true))
            viewModel.sendEvent(XrayService)
            return Unit
        }
            2 -> {
            val prefs = value as SharedPreferences
            val self = target as AuthCodeStore
            val log = self.logger
            val tag = self.tag
            (log as LoggerImpl).debug(tag, "get", null)
            // Returns null when nothing has been stored under CODE_KEY.
            return prefs.getString("CODE_KEY", null)
        }
            3 -> {
            val prefs = value as SharedPreferences
            val self = target as ProfileStore
            val log = self.logger
            val tag = self.tag
            (log as LoggerImpl).debug(tag, "get", null)
            val json = prefs.getString("USERS_ME_KEY", null)
            // A missing JSON string gives null without calling Gson. Malformed JSON is not caught
            // here, so Gson's exception reaches the caller.
            return json?.let { self.gson.fromJson(it, UsersMeData::class.java) }
        }
            // The argument is not used here, because the storage reads from its own source.
            4 -> {
            // The saved zones-config record, as the storage reads it.
            return (target as VpnConfigStorage).getConfiguration()
        }
            5 -> {
            val prefs = value as SharedPreferences
            // The last connection's record, as the data source reads it from these preferences.
            return (target as VpnConnectionDataSource).read(prefs)
        }
            6 -> {
            val event = value as PopupAction
            val fragment = target as PopupFragment
            // Every branch dismisses the popup before it navigates or opens a link.
            when (event) {
                PopupClose -> fragment.dismiss()
                PopupOpenPremium -> {
                    fragment.dismiss()
                    val nav = fragment.navController.value
                    val bundle = Bundle()
                    // The Navigation library fails when asked to navigate by an action id that the
                    // current destination does not define. So the call is skipped, silently,
                    // whenever that action is absent.
                    if (nav.currentDestination?.getAction(2131362906) != null) {
                        nav.navigate(2131362906, bundle)
                    }
                }
                is PopupLink -> {
                    fragment.dismiss()
                    fragment.navigator.openLink(fragment.requireActivity() as BaseActivity<*>, event.url)
                }
            }
            return Unit
        }
            // This guards against a collection that contains itself, which would otherwise recurse
            // without end. Every other element, null included, prints through toString.
            7 -> return if (value === target) "(this Collection)" else value.toString()
            8 -> {
            val entry = value as Map.Entry<*, *>
            val map = target
            val builder = StringBuilder()
            val key = entry.key
            // For example, the entry a to 1 gives "a=1", and an entry whose value is the map
            // itself gives "a=(this Map)".
            val sb = builder.append(if (key === map) "(this Map)" else key.toString())
                .append('=')
            val value2 = entry.value
            return sb.append(if (value2 === map) "(this Map)" else value2.toString()).toString()
        }
            else -> {
            // ClickAction kinds 4 and 5, and its else branch, send these events from
            // ServerZoneViewModel.
            val event = value as UrlAction
            val fragment = target as PremiumProposeFragment
            when (event) {
                PremiumBack -> fragment.dismiss()
                // Unlike PopupOpenPremium, this branch does not dismiss first. It navigates only
                // when the current destination defines the action.
                PremiumBuy -> {
                    val nav = fragment.navController.value
                    val bundle = Bundle()
                    if (nav.currentDestination?.getAction(2131362906) != null) {
                        nav.navigate(2131362906, bundle)
                    }
                }
                is OpenUrlAction -> {
                    fragment.navigator.openLink(fragment.requireActivity() as BaseActivity<*>, "https://t.me/example_helpdesk")
                }
                WatchAd -> {
                    // The result is set before dismiss, while the fragment is still attached to
                    // its parent manager. A listener for LISTEN_KEY_WATCH_AD receives an empty
                    // Bundle.
                    fragment.parentFragmentManager.setFragmentResult("LISTEN_KEY_WATCH_AD", Bundle())
                    fragment.dismiss()
                }
            }
            return Unit
        }
        }
    }
}
