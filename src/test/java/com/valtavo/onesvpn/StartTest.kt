/*
 * Starts the app as Android would under Robolectric, with the VPN builder shadowed, and exercises
 * the home screen: connect and disconnect through the real VPN service, a tunnel that fails to
 * open, the server list, the home banner, the app-open ad on return, and the protocol choice kept
 * across two starts. The system never runs the service here; each test takes the intent the home
 * screen sent from the shadow application and runs it with Robolectric.buildService. Global
 * switches, such as the notification permission, the VPN prepare result and
 * ShadowVpnBuilder.establishes, are set before the click that depends on them.
 */
package com.valtavo.onesvpn

import androidx.test.core.app.ApplicationProvider
import com.valtavo.onesvpn.services.OneSVpnService
import com.valtavo.presentation.features.home.vpn.VpnFragment
import com.valtavo.presentation.features.home.serverList.ServerListFragment
import com.valtavo.presentation.features.home.premiumPropose.PremiumProposeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import app.logging.LogCategory
import ads.interstitial.AdPlatform
import android.view.View
import android.view.ViewGroup
import app.ads3.AdBannerState
import banner.CasBannerView
import kotlin.math.roundToInt
import app.xray.VpnConnectionControllerTest.ShadowVpnBuilder
import com.valtavo.presentation.base.activity.BaseActivity
import kotlinx.coroutines.runBlocking

/** The program's start as Android runs it: the manifest's Application, the launcher activity, then the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class StartTest {

    private val app = ApplicationProvider.getApplicationContext<VpnApp>()

    @Test
    fun splashOpensTheHomeScreenThatConnectsDisconnectsAndChoosesServers() = openHome { vpn ->
        val shown = screenTexts(vpn.requireView())
        println("Home screen shows: " + shown.joinToString(" | "))
        assertTrue(shown.toString(), app.getString(R.string.vpn_connect) in shown)
        // Connect: notifications and the VPN consent are allowed, so the home screen starts the VPN service.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // A null prepare result means VpnService.prepare reports that no consent dialog is needed.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null)
        assertTrue(click(vpn.requireView(), app.getString(R.string.vpn_connect)))
        pump()
        // nextStartedService takes the intent the home screen passed to startService; the service
        // then has to be built from it by hand.
        val started = shadowOf(app).nextStartedService
        assertEquals(OneSVpnService::class.java.name, started?.component?.className)
        // create() followed by startCommand with flags 0 and start id 1 runs the service as the
        // system would for that intent.
        Robolectric.buildService(OneSVpnService::class.java, started).create().startCommand(0, 1)
        pump()
        val connected = screenTexts(vpn.requireView())
        println("After Connect: " + connected.joinToString(" | "))
        assertTrue(connected.toString(), app.getString(R.string.vpn_connected) in connected)
        // The connect job's success step replaces the connecting notification with the connected one.
        val notification = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).getNotification(1)
        assertEquals(app.getString(R.string.vpn_connected), notification.extras.getString(android.app.Notification.EXTRA_TEXT))
        // Disconnect: the home screen tells the service to stop, and shows the session ended.
        assertTrue(click(vpn.requireView(), app.getString(R.string.vpn_disconnect)))
        pump()
        val disconnected = screenTexts(vpn.requireView())
        assertTrue(disconnected.toString(), app.getString(R.string.vpn_disconnected) in disconnected)

        // The server card (its flag follows Connect, its country the flag) opens the server list.
        fun serverCountry() = screenTexts(vpn.requireView()).let { it[it.indexOf(app.getString(R.string.vpn_connect)) + 2] }
        // Clicks the current country to open the list and returns the list's texts; it fails if
        // the newest fragment is not a ServerListFragment.
        fun openList(): List<String> {
            assertTrue(click(vpn.requireView(), serverCountry()))
            pump()
            val sheet = vpn.parentFragmentManager.fragments.last()
            assertTrue(sheet is ServerListFragment)
            return screenTexts(sheet.requireView())
        }
        // Rows: flag, country; the free ones come first, the locked ones are marked with the Premium line.
        val rows = openList()
        println("Server list shows: " + rows.joinToString(" | "))
        // The texts after Search are read as flag and country pairs, so the odd positions are the
        // countries, and any entry equal to the last text is dropped. For example, [Search, f1,
        // France, f2, Japan, Premium] gives [France, Japan].
        val countries = rows.drop(rows.indexOf("Search") + 1).filterIndexed { i, _ -> i % 2 == 1 }.filter { it != rows.last() }
        // Picking the first country must make the card show it.
        assertTrue(click(vpn.parentFragmentManager.fragments.last().requireView(), countries.first()))
        pump()
        assertEquals(countries.first(), serverCountry())
        openList()
        // The last country is expected to be locked, so picking it opens the Premium offer instead
        // of switching servers.
        assertTrue(click(vpn.parentFragmentManager.fragments.last().requireView(), countries.last()))
        pump()
        assertTrue(vpn.parentFragmentManager.fragments.last() is PremiumProposeFragment)
    }

    @Test
    fun aTunnelThatDoesNotOpenEndsTheSessionWithAMessageAndAsksForTheServiceAgain() = openHome { vpn ->
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(null)
        // establishes is a static switch on the shadow and is set to false to make the tunnel
        // fail; finally sets it back, so later tests connect normally.
        ShadowVpnBuilder.establishes = false
        try {
            assertTrue(click(vpn.requireView(), app.getString(R.string.vpn_connect)))
            pump()
            // startCommand returns the service controller, whose get() gives the service instance
            // checked below.
            val service = Robolectric.buildService(OneSVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            pump()
            assertEquals(app.getString(R.string.vpn_error_tunnel), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            // isStoppedBySelf shows that the service called stopSelf after the failure.
            assertTrue(shadowOf(service.get()).isStoppedBySelf)
            // A second started intent for the same service shows that the service is asked for
            // again after the session ended.
            assertEquals(OneSVpnService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
            assertTrue(app.getString(R.string.vpn_disconnected) in screenTexts(vpn.requireView()))
        } finally {
            ShadowVpnBuilder.establishes = true
        }
    }

    @Test
    fun theHomeScreensBannerLoadsIntoAStandardBannersHeight() = openHome { vpn ->
        // The banner state the view model gives while ads may be requested (billing keeps it null in a run).
        vpn.requireViewModel().adBannerStateData.set(AdBannerState(AdPlatform.CasPlatform, "cas-home"))
        pump()
        // Flattens the view tree depth first, root before children, so a banner at any depth is
        // found.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        val banner = views(vpn.requireView()).filterIsInstance<CasBannerView>().single()
        assertEquals("cas-home", banner.casId)
        // The container must be 50dp high in pixels. For example, density 2.625 gives 131.25,
        // which roundToInt turns into 131.
        assertEquals((50 * app.resources.displayMetrics.density).roundToInt(), (banner.parent as View).height)
        // A new banner state for the same platform keeps one ad, which is not destroyed and reloaded on every frame.
        vpn.requireViewModel().adBannerStateData.set(AdBannerState(AdPlatform.CasPlatform, "cas-home-2"))
        pump()
        val reloaded = views(vpn.requireView()).filterIsInstance<CasBannerView>().single()
        pump()
        // assertSame compares identity, so the check passes only if the same CasBannerView
        // instance is still there after another frame.
        assertSame(reloaded, views(vpn.requireView()).filterIsInstance<CasBannerView>().single())
    }

    @Test
    fun comingBackToTheAppAsksForTheAppOpenAd() = openApp {
        // VpnApp.onStart hands the home screen to the app-open ad manager each time the process returns to the foreground.
        fun asked() = ShadowLog.getLogsForTag(LogCategory.ADS.tag).count { it.msg == "appOpen showAd" }
        val before = asked()
        leaveAndComeBack()
        assertEquals(before + 1, asked())
    }

    @Test
    fun protocolChoiceIsSavedAndShownOnTheNextStart() {
        openHome { vpn ->
            assertTrue(click(vpn.requireView(), app.getString(R.string.vpn_protocol)))
            pump()
            // The choice drops down in its own popup window.
            assertTrue(windows().any { click(it, "Protocol - Wiski") })
            pump()
            assertTrue(screenTexts(vpn.requireView()).toString(), "Protocol - Wiski" in screenTexts(vpn.requireView()))
            // A login key the backend refuses: the next start's users/me check tells the user the session has ended.
            runBlocking { vpn.serviceLauncher.saveCode("KEY-NONE") }
        }
        // A second openHome is a new start, so the protocol text must come back from storage.
        openHome { vpn ->
            assertTrue(screenTexts(vpn.requireView()).toString(), "Protocol - Wiski" in screenTexts(vpn.requireView()))
            // bannerState.value is null when no banner shows, so a missing message fails the
            // assertEquals instead of throwing.
            assertEquals(app.getString(R.string.text_unauthorized_popup_message), (vpn.requireActivity() as BaseActivity<*>).bannerHost.bannerState.value?.message)
        }
    }
}
