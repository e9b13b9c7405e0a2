/*
 * Runs the app under Robolectric, from its launcher or from a view intent, and follows the
 * navigation graph to several screens: the user agreement dialog, the personal-server import and
 * its connected screen, the saved-server delete page, the flexible update flow and the
 * connect-rejected dialog. Each test checks the navigation controller's current destination and
 * the texts on screen, not internal state. The personal-server link is encrypted with
 * BackendServer, so the import screens get the same form of link the site hands out. The update
 * test replaces Play's update manager factory with a shadow that returns a fake, which is set
 * before the app starts.
 */
package com.valtavo.onesvpn

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.torreria.TorreRiaViewModel
import backend.BackendServer
import com.valtavo.presentation.features.home.HomeActivity
import com.valtavo.presentation.features.home.delete.DeleteFragment
import com.valtavo.presentation.features.home.torreRia.TorreRiaFragment
import com.valtavo.presentation.features.home.userAgreement.UserAgreementDialogFragment
import com.valtavo.presentation.features.home.vpn.VpnFragment
import com.valtavo.presentation.features.home.vpnConnectRejected.VpnConnectRejectedFragment
import gate.ConnectGateError
import com.valtavo.presentation.features.splash.SplashActivity
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import android.content.Context

/** The routes that lead from the start and the home screen to the agreement, deep-link and personal-server screens. */
@RunWith(RobolectricTestRunner::class)
class RoutesTest {

    /**
     * Resolves the strings each test clicks and looks for, and gives the package manager that
     * resolves the link's target activity.
     */
    private val app = ApplicationProvider.getApplicationContext<VpnApp>()

    /** A personal-server link as the site hands it out: ones:// and the encrypted server. */
    private val personalServerLink = "ones://" + BackendServer(File("stubs/backend/backend.json"), ByteArray(32)).encrypt("{\"velvet\":\"vless://4f1c9a@203.0.113.9:8443?security=reality&sni=www.example.com&pbk=k3y&sid=0a1b#me\"}")

    /**
     * The home activity's navigation host: its navController gives the destination each test
     * compares against, and its childFragmentManager holds the screen's fragments.
     */
    private fun HomeActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment

    @Test
    fun launchSetupInARussianTimeZoneAsksTheUserAgreementOnHomeAgainAfterADecline() {
        // The default time zone is process-wide, so the old one is kept here and put back in
        // finally; otherwise later tests in the same run would start in Moscow time.
        val zone = TimeZone.getDefault()
        // The zone is set before openApp, so it is already in place when the launch setup runs and
        // the agreement is asked.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"))
        try {
            // Declined, the dialog closes unsaved, so the next start asks again; accepted, it is not asked again.
            for (answer in listOf(R.string.user_agreement_decline, R.string.user_agreement_accept)) openApp { home ->
                val dialog = home.supportFragmentManager.fragments.filterIsInstance<UserAgreementDialogFragment>().single()
                // The dialog draws in its own window, so its texts and buttons are read from that
                // window's decor view, not from the activity's.
                val window = dialog.requireDialog().window!!.decorView
                assertTrue(screenTexts(window).toString(), app.getString(R.string.user_agreement_title) in screenTexts(window))
                assertTrue(click(window, app.getString(answer)))
                pump()
                assertTrue(home.supportFragmentManager.fragments.none { it is UserAgreementDialogFragment })
            }
            // Accepted, it is saved: the next start asks no more.
            openApp { home -> assertTrue(home.supportFragmentManager.fragments.none { it is UserAgreementDialogFragment }) }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun onesLinkStartsTheAppAndImportsThePersonalServer() {
        val link = personalServerLink
        // An ACTION_VIEW intent with the link as its data, as a browser would send it.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // The manifest sends the link to the start, which runs the launch setup and hands it to home.
        val target = app.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, target)
        // The same intent is passed to openApp, so the start activity receives it as its launch
        // intent.
        openApp(view) { home ->
            // The import screen takes the link and imports it: the connected screen shows.
            val host = home.navHost()
            // Landing straight on the connected destination shows that the import ran without any
            // click.
            assertEquals(R.id.torreRiaConnectedFragment, host.navController.currentDestination?.id)
            assertTrue(app.getString(R.string.torreria_connected_title) in screenTexts(host.childFragmentManager.fragments.last().requireView()))
        }
    }

    @Test
    fun onesLinkThatCannotBeImportedShowsWhyOnTheScreen() {
        // The route is the same as for a valid link; only the outcome differs.
        openApp(Intent(Intent.ACTION_VIEW, Uri.parse("ones://not-a-server"))) { home ->
            // The import screen takes the link, the import fails, and its message shows over the screen.
            assertEquals(R.id.torreRiaFragment, home.navHost().navController.currentDestination?.id)
            // Reading the activity's whole decor view finds the message wherever it is drawn, not
            // only inside the import fragment's view.
            val shown = screenTexts(home.window.decorView)
            assertTrue(shown.toString(), app.getString(R.string.torreria_import_error) in shown)
        }
    }

    @Test
    fun personalServerButtonOpensThePromoThenTheImportThenTheSavedServersPageWhichDeletesIt() = openApp { home ->
        val host = home.navHost()
        // Home must be the only child fragment at this point; single() fails otherwise.
        val vpn = host.childFragmentManager.fragments.single().requireView()
        // No personal server yet: the button shows the promo card, whose confirm opens the import screen.
        assertTrue(clickTopBar(vpn, end = true))
        pump()
        // The promo card appears inside the home view itself, so its texts are read from vpn, not
        // from a new fragment.
        assertTrue(screenTexts(vpn).toString(), app.getString(R.string.torreria_feature_1_title) in screenTexts(vpn))
        assertTrue(click(vpn, app.getString(R.string.torreria_intro_confirm)))
        pump()
        // After the confirm, the import screen is the newest child fragment.
        val import = host.childFragmentManager.fragments.last() as TorreRiaFragment
        (import.viewModel as TorreRiaViewModel).importLink(personalServerLink)
        pump()
        // Imported: the connected screen takes the import screen's place, and its button leads back home.
        assertEquals(R.id.torreRiaConnectedFragment, host.navController.currentDestination?.id)
        assertTrue(click(host.childFragmentManager.fragments.last().requireView(), app.getString(R.string.torreria_connect_button)))
        pump()
        assertEquals(R.id.vpnFragment, host.navController.currentDestination?.id)
        // Saved: the same button opens the personal server's page, with its delete.
        assertTrue(clickTopBar(host.childFragmentManager.fragments.single().requireView(), end = true))
        pump()
        assertEquals(R.id.deleteFragment, host.navController.currentDestination?.id)
        val page = host.childFragmentManager.fragments.filterIsInstance<DeleteFragment>().single()
        // The page shows when the server was imported (today); delete asks first, and the confirmed delete removes it.
        val texts = screenTexts(page.requireView())
        // DateFormat.getDateInstance() formats today's date in the default locale, so the check
        // holds only if the page formats the import date the same way and the import happened on
        // the day the test runs.
        assertTrue(texts.toString(), app.getString(R.string.torreria_created_at) in texts && DateFormat.getDateInstance().format(Date()) in texts)
        assertTrue(click(page.requireView(), app.getString(R.string.torreria_delete_confirm)))
        pump()
        // The delete confirmation opens in a separate window, which is taken as the last one in
        // windows().
        val confirm = windows().last()
        assertTrue(app.getString(R.string.torreria_delete_title) in screenTexts(confirm))
        // The confirm button carries the same label as the page's delete button, so the click is
        // made inside the confirm window only.
        assertTrue(click(confirm, app.getString(R.string.torreria_delete_confirm)))
        pump()
        assertEquals(R.id.vpnFragment, host.navController.currentDestination?.id)
        // Gone: the button shows the promo card again.
        val home2 = host.childFragmentManager.fragments.single().requireView()
        assertTrue(clickTopBar(home2, end = true))
        pump()
        assertTrue(app.getString(R.string.torreria_intro_confirm) in screenTexts(home2))
    }

    /** Play's update service as the Play library's own fake plays it. */
    @Implements(AppUpdateManagerFactory::class)
    class ShadowUpdateManagerFactory {
        /**
         * manager is static so that the shadow, which Robolectric creates itself, can return the
         * instance the test set. It must be assigned before openApp, or create() throws for an
         * uninitialized lateinit.
         */
        companion object {
            lateinit var manager: FakeAppUpdateManager

            /**
             * Replaces AppUpdateManagerFactory.create for every caller, so the app's update check
             * always gets the fake, whatever context it passes.
             */
            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = manager
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument the Play update package, so that the
     * shadow takes effect on its factory.
     */
    @Test
    @Config(shadows = [ShadowUpdateManagerFactory::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
    fun anAvailableUpdateIsDownloadedWhenTheUserAcceptsAndThenInstalled() {
        // The fake is given an available update before the app starts, so home's update check
        // finds one.
        val updates = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        ShadowUpdateManagerFactory.manager = updates
        openApp { _ ->
            // Home offers the flexible update; the user accepts and it downloads.
            assertTrue(updates.isConfirmationDialogVisible)
            // These three calls step the fake through the user's accept, the download start and
            // its completion, in that order.
            updates.userAcceptsUpdate()
            updates.downloadStarts()
            updates.downloadCompletes()
            pump()
            // The fake shows the install splash once the app asks it to complete the update, so
            // this proves the app reacted to the finished download.
            assertTrue(updates.isInstallSplashScreenVisible)
        }
    }

    @Test
    fun connectGateRefusalOpensTheConnectRejectedScreen() = openApp { home ->
        val host = home.navHost()
        // The home destination must be the only child fragment, and it must be a VpnFragment.
        val vpn = host.childFragmentManager.fragments.single() as VpnFragment
        // What OneSVpnService reports to the session when the connect probability gate refuses.
        vpn.requireViewModel().appServicesProvider.analytics.eventFlow.tryEmit(ConnectGateError.REJECTED)
        pump()
        assertEquals(R.id.vpnConnectRejectedFragment, host.navController.currentDestination?.id)
        val dialog = host.childFragmentManager.fragments.last() as VpnConnectRejectedFragment
        // The rejected screen is a dialog, so its title is read from the dialog's own window.
        assertTrue(app.getString(R.string.vpn_connect_rejected_title) in screenTexts(dialog.requireDialog().window!!.decorView))
    }
}
