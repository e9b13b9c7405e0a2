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
import com.valtavo.data.repositories.startBackend
import com.valtavo.onesvpn.services.OneSVpnService
import com.valtavo.presentation.features.home.HomeActivity
import com.valtavo.presentation.features.home.vpn.VpnFragment
import com.valtavo.presentation.features.home.serverList.ServerListFragment
import com.valtavo.presentation.features.home.premiumPropose.PremiumProposeFragment
import com.valtavo.presentation.features.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import app.xray.VpnConnectionControllerTest.ShadowVpnBuilder
import java.time.Duration

/** The texts that the Compose content under [view] shows, in semantics order. */
internal fun screenTexts(view: View): List<String> = when (view) {
    is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }
        .flatten().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.toList()
    is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Taps the Compose node under [view] that shows [text]. */
internal fun click(view: View, text: String): Boolean = when (view) {
    is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .config[SemanticsActions.OnClick].action!!.invoke()
    is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
    else -> false
}

/** Lets the main looper and the app's background work run for a while. */
internal fun pump(times: Int = 20) = repeat(times) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

/** The program's start as Android runs it: the manifest's Application, the launcher activity, then the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class StartTest {

    private val app = ApplicationProvider.getApplicationContext<VpnApp>()

    companion object {
        // One backend for the class: the app, like a process, keeps the API client that it built first.
        private val backend = startBackend().also { System.setProperty("onesvpn.backend.url", it.baseUrl) }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.close()
    }

    /** Starts the app as Android does, lets the splash open the home screen, and hands [block] the VPN screen. */
    private fun openHome(block: (VpnFragment) -> Unit) {
        // The splash's endless animation would otherwise keep the main looper busy forever.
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
        val host = home.supportFragmentManager.fragments.single() as NavHostFragment
        block(host.childFragmentManager.fragments.single() as VpnFragment)
    }

    @Test
    fun splashOpensTheHomeScreenThatConnectsDisconnectsAndChoosesServers() = openHome { vpn ->
        val shown = screenTexts(vpn.requireView())
        println("Home screen shows: " + shown.joinToString(" | "))
        assertTrue(shown.toString(), app.getString(R.string.vpn_connect) in shown)
        // Connect: notifications and the VPN consent are allowed, so the home screen starts the VPN service.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null)
        assertTrue(click(vpn.requireView(), app.getString(R.string.vpn_connect)))
        pump()
        val started = shadowOf(app).nextStartedService
        assertEquals(OneSVpnService::class.java.name, started?.component?.className)
        Robolectric.buildService(OneSVpnService::class.java, started).create().startCommand(0, 1)
        pump()
        val connected = screenTexts(vpn.requireView())
        println("After Connect: " + connected.joinToString(" | "))
        assertTrue(connected.toString(), app.getString(R.string.vpn_connected) in connected)
        // Disconnect: the home screen tells the service to stop, and shows the session ended.
        assertTrue(click(vpn.requireView(), app.getString(R.string.vpn_disconnect)))
        pump()
        val disconnected = screenTexts(vpn.requireView())
        assertTrue(disconnected.toString(), app.getString(R.string.vpn_disconnected) in disconnected)

        // The server card opens the server list.
        fun openList(): List<String> {
            assertTrue(click(vpn.requireView(), screenTexts(vpn.requireView())[4]))
            pump()
            val sheet = vpn.parentFragmentManager.fragments.last()
            assertTrue(sheet is ServerListFragment)
            return screenTexts(sheet.requireView())
        }
        // Rows: flag, country; the free ones come first, the locked ones are marked with the Premium line.
        val rows = openList()
        println("Server list shows: " + rows.joinToString(" | "))
        val countries = rows.drop(rows.indexOf("Search") + 1).filterIndexed { i, _ -> i % 2 == 1 }.filter { it != rows.last() }
        assertTrue(click(vpn.parentFragmentManager.fragments.last().requireView(), countries.first()))
        pump()
        assertEquals(countries.first(), screenTexts(vpn.requireView())[4])
        openList()
        assertTrue(click(vpn.parentFragmentManager.fragments.last().requireView(), countries.last()))
        pump()
        assertTrue(vpn.parentFragmentManager.fragments.last() is PremiumProposeFragment)
    }
}
