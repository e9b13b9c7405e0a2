package com.valtavo.onesvpn

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.xray.VpnConnectionControllerTest.ShadowVpnBuilder
import com.valtavo.data.repositories.startBackend
import com.valtavo.presentation.features.home.HomeActivity
import com.valtavo.presentation.features.home.about.AboutFragment
import com.valtavo.presentation.features.home.settings.SettingsFragment
import com.valtavo.presentation.features.home.vpn.VpnFragment
import com.valtavo.presentation.features.splash.SplashActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The home screen's drawer: the top bar's menu button opens it, and its entries lead to the settings and to About. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class], qualifiers = "w411dp-h891dp")
class DrawerTest {

    private val app = ApplicationProvider.getApplicationContext<VpnApp>()

    companion object {
        private val backend = startBackend().also { System.setProperty("onesvpn.backend.url", it.baseUrl) }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.close()
    }

    /** Starts the app as Android does (as StartTest does) and hands [block] the home screen's navigation host. */
    private fun openHome(block: (NavHostFragment) -> Unit) {
        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        pump()
        block(home.supportFragmentManager.fragments.single() as NavHostFragment)
    }

    /** Taps the top bar's menu button (found by its icon's description). */
    private fun menuButton(view: View): Boolean = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { app.getString(R.string.vpn_menu) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        is ViewGroup -> (0 until view.childCount).any { menuButton(view.getChildAt(it)) }
        else -> false
    }

    /** Whether the drawer entry [text] lies inside the window (a closed drawer lies outside it). */
    private fun entryShown(view: View, text: String): Boolean = when (view) {
        is ViewRootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && node.boundsInWindow.width > 0f }
        is ViewGroup -> (0 until view.childCount).any { entryShown(view.getChildAt(it), text) }
        else -> false
    }

    /** Opens the drawer from the home screen, taps [entry] and hands back the screen it leads to. */
    private fun fromDrawer(host: NavHostFragment, entry: String): androidx.fragment.app.Fragment {
        val home = host.childFragmentManager.fragments.last() as VpnFragment
        assertTrue(!entryShown(home.requireView(), entry))
        assertTrue(menuButton(home.requireView()))
        pump()
        println("Drawer shows: " + screenTexts(home.requireView()).joinToString(" | "))
        assertTrue(entryShown(home.requireView(), entry))
        assertTrue(click(home.requireView(), entry))
        pump()
        return host.childFragmentManager.fragments.last()
    }

    @Test
    fun theDrawerLeadsToTheSettingsAndToAbout() = openHome { host ->
        val settings = fromDrawer(host, app.getString(R.string.drawer_settings))
        assertTrue(settings is SettingsFragment)
        assertTrue(app.getString(R.string.settings_title) in screenTexts(settings.requireView()))
        host.navController.popBackStack()
        pump()
        val about = fromDrawer(host, app.getString(R.string.drawer_about))
        assertTrue(about is AboutFragment)
        val shown = screenTexts(about.requireView())
        println("About shows: " + shown.joinToString(" | "))
        assertTrue(shown.toString(), app.getString(R.string.about_privacy_policy) in shown)
    }
}
