/*
 * Writes an active popup and its English localization to the in-memory Firestore and starts the
 * app with openApp. It waits until home navigation reaches the popup destination, then checks that
 * the newest window shows the popup's title and text. The finally block deactivates the popup even
 * when an assertion fails.
 */
package app.popup

import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.valtavo.domain.models.popup.PopupLocalizationModel
import com.valtavo.domain.models.popup.PopupModel
import com.valtavo.onesvpn.R
import com.valtavo.onesvpn.openApp
import com.valtavo.onesvpn.pump
import com.valtavo.onesvpn.screenTexts
import com.valtavo.onesvpn.windows
import com.valtavo.presentation.features.home.popup.PopupFragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupViewModelTest {
    @Test
    fun anActivePopupFromFirestoreOpensInItsDialogOnTheHomeScreen() {
        val popups = Firebase.firestore.collection("popups")
        // The positional values are passed as they stand; isActive = true is what marks the popup
        // as active.
        val popup = PopupModel("all", "all", "sale", "android", "all", 3, isActive = true)
        popups.document("p1").set(popup)
        popups.document("p1").collection("localizations").document("en").set(
            PopupLocalizationModel(localization = "en", title = "Sale", text = "Half price", actionType = "openPremium"),
        )
        try {
            openApp { home ->
                val host = home.supportFragmentManager.fragments.single() as NavHostFragment
                // The popup arrives from Firestore's own thread; on a busy machine it may take longer than the start.
                val deadline = System.currentTimeMillis() + 10_000
                // pump(1) repeats until the destination changes or 10 s pass; the assertion below
                // reports a timeout.
                while (host.navController.currentDestination?.id != R.id.popupFragment && System.currentTimeMillis() < deadline) pump(1)
                assertEquals(R.id.popupFragment, host.navController.currentDestination?.id)
                assertTrue(host.childFragmentManager.fragments.last() is PopupFragment)
                // The last window is the newest one, the dialog's, rather than the activity's own
                // window.
                val texts = screenTexts(windows().last())
                assertTrue(texts.toString(), "Sale" in texts && "Half price" in texts)
            }
        } finally {
            // The in-memory Firestore lives on across tests: the popup ends here so that no other run opens it.
            popups.document("p1").set(popup.copy(isActive = false))
        }
    }
}
