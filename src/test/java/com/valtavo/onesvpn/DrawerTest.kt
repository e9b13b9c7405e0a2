/*
 * Tests the home screen's drawer through openHome, on a fixed screen size and with
 * ShadowVpnBuilder in place of the platform's VPN builder. fromDrawer checks that an entry is
 * hidden, opens the drawer with the leftmost top-bar button, checks that the entry is now shown,
 * taps it and returns the screen now last in the nav host. The first test visits the settings and
 * About, going back to the VPN screen in between. The second test drives the login sheet,
 * including a refusal that comes from the local backend.
 */
package com.valtavo.onesvpn

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.xray.VpnConnectionControllerTest.ShadowVpnBuilder
import com.valtavo.presentation.features.home.about.AboutFragment
import com.valtavo.presentation.features.home.login.LoginFragment
import com.valtavo.presentation.features.home.settings.SettingsFragment
import com.valtavo.presentation.features.home.vpn.VpnFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The home screen's drawer: the top bar's menu button opens it, and its entries lead to the settings, to About and to the login. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class], qualifiers = "w411dp-h891dp")
class DrawerTest {

    /**
     * The application is read as VpnApp, and its resources give the texts the tests look for.
     */
    private val app = ApplicationProvider.getApplicationContext<VpnApp>()

    /** Whether the drawer entry [text] lies inside the window (a closed drawer lies outside it). */
    private fun entryShown(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && node.boundsInWindow.width > 0f }
        is ViewGroup -> (0 until view.childCount).any { entryShown(view.getChildAt(it), text) }
        else -> false
    }

    /** Opens the drawer with the home screen's menu button, taps [entry] and hands back the screen it leads to. */
    private fun fromDrawer(host: NavHostFragment, entry: String): Fragment {
        // The current destination is the last fragment in the host, so after popBackStack the VPN
        // screen is last again.
        val home = host.childFragmentManager.fragments.last() as VpnFragment
        assertTrue(!entryShown(home.requireView(), entry))
        // end = false taps the leftmost button in the topmost row, the menu.
        assertTrue(clickTopBar(home.requireView(), end = false))
        // The drawer animates open, so the looper has to run before the entry has width.
        pump()
        // Printed so that a failing run shows what the drawer actually held.
        println("Drawer shows: " + screenTexts(home.requireView()).joinToString(" | "))
        assertTrue(entryShown(home.requireView(), entry))
        assertTrue(click(home.requireView(), entry))
        pump()
        return host.childFragmentManager.fragments.last()
    }

    @Test
    fun theDrawerLeadsToTheSettingsAndToAbout() = openHome { vpn ->
        val host = vpn.requireParentFragment() as NavHostFragment
        val settings = fromDrawer(host, app.getString(R.string.drawer_settings))
        assertTrue(settings is SettingsFragment)
        assertTrue(app.getString(R.string.settings_title) in screenTexts(settings.requireView()))
        // Going back to the VPN screen lets the next fromDrawer find VpnFragment last again.
        host.navController.popBackStack()
        pump()
        val about = fromDrawer(host, app.getString(R.string.drawer_about))
        assertTrue(about is AboutFragment)
        val shown = screenTexts(about.requireView())
        println("About shows: " + shown.joinToString(" | "))
        // The list of shown texts is the assertion's message, so a failure shows what the screen
        // held.
        assertTrue(shown.toString(), app.getString(R.string.about_privacy_policy) in shown)
    }

    @Test
    fun theAccountCardOpensTheLoginWhichShowsWhyAKeyIsRefused() = openHome { vpn ->
        val host = vpn.requireParentFragment() as NavHostFragment
        val login = fromDrawer(host, app.getString(R.string.account_log_in)) as LoginFragment
        // The login is a dialog with its own window, so the searches start from that window's
        // decor view and not from the activity's.
        val sheet = login.requireDialog().window!!.decorView
        println("Login shows: " + screenTexts(sheet).joinToString(" | "))
        // The key shows in clear on demand, and the help link opens in the browser.
        assertTrue(click(sheet, app.getString(R.string.login_show_key)))
        // Two rounds are enough here, since the tap only changes local state.
        pump(2)
        assertTrue(app.getString(R.string.login_hide_key) in screenTexts(sheet))
        assertTrue(click(sheet, app.getString(R.string.login_help_link)))
        pump(2)
        // The help link leaves the app, so the started activity records it as a view intent with
        // the link as its data.
        assertEquals("https://provider.example/en/faq/app-auth", shadowOf(vpn.requireActivity()).nextStartedActivity?.dataString)
        // No key yet: a toast asks for one.
        assertTrue(click(sheet, app.getString(R.string.account_log_in)))
        pump()
        // An empty key never reaches the backend; the screen answers with a toast.
        assertEquals(app.getString(R.string.login_enter_key), ShadowToast.getTextOfLatestToast())
        // A key the backend does not know: its refusal shows on the screen.
        assertTrue(type(sheet, "KEY-NONE"))
        assertTrue(click(sheet, app.getString(R.string.account_log_in)))
        // Forty rounds, at least six seconds, leave time for the call to the local backend and its
        // answer.
        pump(40)
        // The refusal is searched for in the activity's window, not in the sheet's.
        val shown = screenTexts(vpn.requireActivity().window.decorView)
        assertTrue(shown.toString(), app.getString(R.string.login_error_unauthorized) in shown)
    }

    /** Types [text] into the first text field under [view]. */
    private fun type(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { SemanticsActions.SetText in it.config }?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text)) ?: false
        is ViewGroup -> (0 until view.childCount).any { type(view.getChildAt(it), text) }
        else -> false
    }
}
