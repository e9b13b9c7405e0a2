package subscription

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.factory.SubscriptionScreenState
import com.valtavo.onesvpn.R
import com.valtavo.presentation.base.activity.BaseActivity
import com.valtavo.presentation.features.home.subscription.SubscriptionFragment

/** The store's plans, one of them chosen (weekly at first), and the button that buys it. */
@Composable
fun SubscriptionScreenContent(fragment: SubscriptionFragment) {
    val viewModel = fragment.requireViewModel()
    val state by viewModel.stateLiveData.observeAsState()
    val items = (state as SubscriptionScreenState).items
    var chosen by remember(items) { mutableStateOf(items.firstOrNull { it.selected }) }
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.account_plan_premium))
        items.forEach { item ->
            Row(Modifier.fillMaxWidth().clickable { chosen = item }, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                RadioButton(item == chosen, { chosen = item })
                Text("${item.name}  ${item.price}")
            }
        }
        Button({ chosen?.let { viewModel.onPurchaseClicked(it, fragment.requireActivity() as BaseActivity<*>) } }, Modifier.fillMaxWidth(), enabled = chosen != null) {
            Text(stringResource(R.string.subscription_buy))
        }
        TextButton({ fragment.close() }) { Text(stringResource(android.R.string.cancel)) }
    }
}
