/*
 * Draws the plan picker from a SubscriptionScreenState observed in live data: one radio row per
 * plan, a buy button, the policy and terms links, and a cancel button. Choosing a plan only
 * reports its offer id through onItemSelected. The mark moves only when the state that comes back
 * flags another item as selected. Every button hands its click straight to the matching callback.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.L_2
import androidx.lifecycle.LiveData
import app.factory.SubscriptionScreenState
import com.valtavo.onesvpn.R

/** The subscription screen as the compiled content calls it. */
object SubscriptionScreen {
    /**
     * The store's plans from [stateLiveData], the chosen one marked (weekly at first); a plan is chosen through
     * [onItemSelected] with its offer id, [onBuy] buys the chosen one, and the links call [onPrivacyClicked] and
     * [onTermsClicked].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun KeepScreenOn(
        modifier: Modifier,
        stateLiveData: L_2<*>,
        onBackPressed: () -> Any?,
        onItemSelected: (String) -> Any?,
        onBuy: () -> Any?,
        onPrivacyClicked: () -> Any?,
        onTermsClicked: () -> Any?,
        composer: h0.s_2,
        changed: Int,
    ) = composer.call {
        // observeAsState copies the live data's value into composition state, so each new state
        // posted redraws the whole screen.
        val state by (stateLiveData as LiveData<Any?>).observeAsState()
        val items = (state as SubscriptionScreenState).items
        // The first item flagged selected is the one marked and the one bought. With none flagged,
        // nothing is marked and Buy stays disabled. With two flagged, only the first counts.
        val chosen = items.firstOrNull { it.selected }
        Column(modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.account_plan_premium))
            items.forEach { item ->
                Row(Modifier.fillMaxWidth().clickable { onItemSelected(item.offerId) }, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Tapping the radio button and tapping anywhere on the row both report the
                    // same offer id.
                    RadioButton(item == chosen, { onItemSelected(item.offerId) })
                    Text("${item.name}  ${item.price}")
                }
            }
            Button({ onBuy() }, Modifier.fillMaxWidth(), enabled = chosen != null) {
                Text(stringResource(R.string.subscription_buy))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TextButton({ onPrivacyClicked() }) { Text(stringResource(R.string.about_privacy_policy)) }
                TextButton({ onTermsClicked() }) { Text(stringResource(R.string.about_terms)) }
            }
            // The platform's own cancel string labels the way back.
            TextButton({ onBackPressed() }) { Text(stringResource(android.R.string.cancel)) }
        }
    }
}
