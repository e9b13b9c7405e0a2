/*
 * Drives the home screen under Robolectric with the VPN builder shadowed, clicks the PC & TV entry
 * by its title, and checks the sheet that opens: its title and body text are on screen, and
 * clicking OK takes it out of its fragment manager. Each click is followed by pump() before its
 * result is read.
 */
package com.valtavo.onesvpn

import androidx.test.core.app.ApplicationProvider
import app.xray.VpnConnectionControllerTest.ShadowVpnBuilder
import com.valtavo.presentation.features.home.pcAndTv.PcAndTvFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The PC & TV sheet, opened from the home screen's entry in the running app: it shows its text, and OK closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class PcAndTvTest {

    /**
     * The application, used to resolve the strings the test clicks and looks for.
     */
    private val app = ApplicationProvider.getApplicationContext<VpnApp>()

    @Test
    fun homesEntryOpensThePcAndTvSheetWhichShowsItsTextAndOkClosesIt() = openHome { vpn ->
        assertTrue(click(vpn.requireView(), app.getString(R.string.pc_and_tv_title)))
        pump()
        // The sheet is the newest fragment in the home fragment's parent manager; the cast fails
        // the test if anything else was added last.
        val sheet = vpn.parentFragmentManager.fragments.last() as PcAndTvFragment
        val shown = screenTexts(sheet.requireView())
        assertTrue(shown.toString(), app.getString(R.string.pc_and_tv_title) in shown && app.getString(R.string.pc_and_tv_text) in shown)
        assertTrue(click(sheet.requireView(), app.getString(android.R.string.ok)))
        pump()
        assertFalse(sheet.isAdded)
    }
}
