package app.factory

import app.xray.VpnConnectionControllerTest.ShadowVpnBuilder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.ProductDetails
import com.valtavo.onesvpn.R
import com.valtavo.onesvpn.click
import com.valtavo.onesvpn.openHome
import com.valtavo.onesvpn.pump
import com.valtavo.onesvpn.screenTexts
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

/** The subscription screen in the running app, drawn by the fragment's compiled content: choose a plan, the links, close. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowVpnBuilder::class])
class SubscriptionScreenTest {
    @After
    fun clearStore() = PlayStoreStandIn.clear()

    private fun plan(id: String, micros: Long) = ProductDetails.SubscriptionOfferDetails(
        id, "token-$id", ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase(micros, "", "EUR", "P1W"))),
    )

    @Test
    fun plansAreChosenOnTheScreenAndTheLinksAndCloseGoToTheViewModel() = openHome { vpn ->
        PlayStoreStandIn.catalog += ProductDetails(
            "premium_access", BillingClient.ProductType.SUBS, "Premium", listOf(plan("weekly", 1_990_000), plan("yearly", 29_990_000)),
        )
        vpn.navController.value.navigate(R.id.subscriptionFragment)
        pump()
        val screen = vpn.parentFragmentManager.fragments.last() as SubscriptionFragment
        val view = screen.requireView()
        assertTrue(screenTexts(view).toString(), "Weekly  1.99\u00A0EUR" in screenTexts(view))
        val events = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { screen.viewModel.events.collect { events += it } }

        // The choice goes to the view model's state (onItemSelected), which the screen draws.
        assertTrue(click(view, "Yearly  29.99\u00A0EUR"))
        pump()
        assertEquals(listOf(false, true), (screen.viewModel.stateLiveData.value as SubscriptionScreenState).items.map { it.selected })
        assertTrue(click(view, "Privacy policy") && click(view, "Terms of use"))
        assertEquals(listOf(OpenUrl("https://provider.example/en/policy"), OpenUrl("https://provider.example/en/terms")), events)
        // The fragment opens each link in the browser.
        pump()
        val opened = generateSequence { org.robolectric.Shadows.shadowOf(screen.requireActivity()).nextStartedActivity }.map { it.dataString }.toSet()
        assertEquals(setOf("https://provider.example/en/policy", "https://provider.example/en/terms"), opened)

        assertTrue(click(view, screen.getString(android.R.string.cancel)))
        pump()
        assertFalse(screen.isAdded)
    }
}
