package app.factory

import app.xray.VpnConnectionControllerTest.ShadowVpnBuilder
import com.android.billingclient.api.PlayStoreStandIn
import com.valtavo.onesvpn.R
import com.valtavo.onesvpn.click
import com.valtavo.onesvpn.openHome
import com.valtavo.onesvpn.pump
import com.valtavo.onesvpn.screenTexts
import com.valtavo.presentation.features.home.premiumPropose.PremiumProposeFragment
import com.valtavo.presentation.features.home.subscription.SubscriptionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The subscription screen in the running app, reached as a user does (a locked server's premium proposal, Get Premium) and
 * drawn by the fragment's compiled content with the store's catalogue: choose a plan, Subscribe, the links, close.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class SubscriptionScreenTest {
    /**
     * Resetting the store after each test keeps catalogue or purchase state from leaking into the
     * next test.
     */
    @After
    fun resetStore() = PlayStoreStandIn.reset()

    @Test
    fun getPremiumShowsTheStorePlansToChooseAndSubscribeUnpaidAndTheLinksAndClose() = openHome { vpn ->
        // The server card opens the server list; its last server is locked, which opens the premium proposal.
        assertTrue(click(vpn.requireView(), screenTexts(vpn.requireView())[4]))
        pump()
        val list = vpn.parentFragmentManager.fragments.last().requireView()
        val rows = screenTexts(list)
        // Server rows follow the Search field, and every odd index of that tail is taken; the last
        // of these that is not the screen's final text is clicked. For example, texts [Search, a,
        // A, b, B, end] give the tail [a, A, b, B, end], odd picks [A, B], and B is clicked.
        assertTrue(click(list, rows.drop(rows.indexOf("Search") + 1).filterIndexed { i, _ -> i % 2 == 1 }.last { it != rows.last() }))
        pump()
        val proposal = vpn.parentFragmentManager.fragments.last() as PremiumProposeFragment
        assertTrue(click(proposal.requireView(), proposal.getString(R.string.premium_get)))
        pump()
        val screen = vpn.parentFragmentManager.fragments.last() as SubscriptionFragment
        val view = screen.requireView()
        // The prices contain a no-break space (U+00A0) before the currency and two spaces after
        // the plan name, so the match is exact; on failure the message prints every text found.
        assertTrue(screenTexts(view).toString(), screenTexts(view).containsAll(listOf("Weekly  1.99\u00A0EUR", "Monthly  4.99\u00A0EUR", "Yearly  29.99\u00A0EUR")))
        val events = mutableListOf<Any>()
        // Collection starts before any click, and the unconfined dispatcher appends each event as
        // soon as it is emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { screen.viewModel.events.collect { events += it } }

        // The choice goes to the view model's state (onItemSelected), which the screen draws.
        assertTrue(click(view, "Yearly  29.99\u00A0EUR"))
        pump()
        // Items keep the catalogue order Weekly, Monthly, Yearly, so only the third is selected.
        assertEquals(listOf(false, false, true), (screen.viewModel.stateLiveData.value as SubscriptionScreenState).items.map { it.selected })
        // Subscribe opens the store's sheet for the chosen plan; it takes no payment and ends cancelled, so the screen stays.
        ShadowLog.clear()
        assertTrue(click(view, screen.getString(R.string.subscription_buy)))
        pump()
        // The store logs the offer token it was asked for, which ties the sheet to the yearly plan
        // chosen above.
        assertTrue(ShadowLog.getLogs().any { "offerIdToken=premium_access-yearly" in it.msg })
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("onPurchaseClicked: failure") && "UserCancelled" in it.msg })
        assertTrue(screen.isAdded)
        // && short-circuits, so Terms of use is clicked only if the Privacy policy click
        // succeeded.
        assertTrue(click(view, "Privacy policy") && click(view, "Terms of use"))
        assertEquals(listOf(OpenUrl("https://provider.example/en/policy"), OpenUrl("https://provider.example/en/terms")), events)
        // The fragment opens each link in the browser.
        pump()
        // nextStartedActivity returns null once the queue is empty, which ends the sequence; a set
        // is used so the order of the starts is not checked.
        val opened = generateSequence { org.robolectric.Shadows.shadowOf(screen.requireActivity()).nextStartedActivity }.map { it.dataString }.toSet()
        assertEquals(setOf("https://provider.example/en/policy", "https://provider.example/en/terms"), opened)

        assertTrue(click(view, screen.getString(android.R.string.cancel)))
        pump()
        assertFalse(screen.isAdded)
    }
}
