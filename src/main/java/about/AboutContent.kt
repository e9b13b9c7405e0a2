/*
 * Draws the About screen from the view model of the fragment that hosts the current view. The body
 * sits inside the app theme and a full-size constraint layout, and it receives two click handlers
 * bound to that view model.
 */
package about

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.findFragment
import app.about.AboutScreenContent
import app.about.AboutViewModel
import app.theme.ProvideAppTheme
import app.vpn.presentation.ViewActionHandler
import com.valtavo.presentation.features.home.about.AboutFragment
import h0.s_2
import x1.j_2

/** The About screen: its constraint-layout body (AboutScreenContent) in the app theme, with the privacy and terms links. */
@Composable
fun AboutContent() {
    // findFragment throws when this composition is not inside a fragment's view. The cast fails if
    // that fragment's view model is of another type.
    val viewModel = LocalView.current.findFragment<AboutFragment>().viewModel as AboutViewModel
    ProvideAppTheme {
        ConstraintLayout(Modifier.fillMaxSize()) {
            // The state never compares equal to itself, so each write of Unit by the callback
            // passed below still counts as a change and recomposes its readers.
            val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            // Keyed on the view model, so recompositions reuse each handler and a new view model
            // gets new ones. The handlers call onPrivacyClicked and onTermsClicked.
            val onPrivacy = remember(viewModel) {
                ViewActionHandler(0, viewModel, AboutViewModel::class.java, "onPrivacyClicked", "onPrivacyClicked()V", 0, 14)
            }
            val onTerms = remember(viewModel) {
                ViewActionHandler(0, viewModel, AboutViewModel::class.java, "onTermsClicked", "onTermsClicked()V", 0, 15)
            }
            AboutScreenContent(contentTracker, j_2(this), { contentTracker.value = Unit }, viewModel.aboutState,
                { onPrivacy() }, { onTerms() })(s_2(currentComposer), 0)
        }
    }
}
