/*
 * Shows the account from SettingsViewModel's state, read as a User, and offers logout by launching
 * a coroutine in the view model's scope.
 */
package profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.core.SecondaryFetchCoroutine
import app.core.SettingsViewModel
import com.valtavo.onesvpn.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import user.User

/** The signed-in account: its e-mail, plan and premium end, and the logout button. */
@Composable
fun ProfileScreen(viewModel: SettingsViewModel) {
    val user = viewModel.stateLiveData.observeAsState().value as User?
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.profile_title))
        // While the value is null only the title shows, without the logout button.
        if (user != null) {
            Text(user.email)
            // The label and the plan name are joined with ": ".
            Text(stringResource(R.string.profile_plan) + ": " +
                stringResource(if (user.isPremium) R.string.account_plan_premium else R.string.account_plan_free))
            // The end date is shown only for premium users, in premiumUntil's own string form.
            if (user.isPremium) Text(stringResource(R.string.profile_expires) + ": " + user.premiumUntil)
            // The body comes from SecondaryFetchCoroutine, built with the view model and a null
            // argument. It runs in viewModelScope, so it is cancelled if the view model is
            // cleared.
            Button(
                onClick = {
                    @Suppress("UNCHECKED_CAST")
                    viewModel.viewModelScope.launch(block = SecondaryFetchCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.profile_logout)) }
        }
    }
}
