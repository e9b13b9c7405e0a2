/*
 * Renders the login sheet from the hosting fragment's LoginViewModel. The LiveData state supplies
 * the key text and its visibility flag. Every click or keystroke goes to a view model method
 * through a function reference built once per view model. The composable keeps no state beyond
 * those remembered references.
 */
package login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import app.login.LoginViewModel
import app.login.state.LoginState
import app.server.DispatchFunctionRef
import app.vpn.presentation.ViewActionHandler
import com.valtavo.onesvpn.R

/**
 * The login sheet on its view model's form: the key field (shown or hidden), the login button, and the
 * dashboard, Telegram bot and help links.
 */
@Composable
fun LoginContent() {
    // Scoped to the enclosing fragment, so every recomposition gets the same view model instance.
    val viewModel = ViewModelProvider(LocalView.current.findFragment<Fragment>())[LoginViewModel::class.java]
    // The cast throws when the LiveData holds no value yet, so it must be seeded with a LoginState
    // before composition.
    val form = viewModel.loginState.e.observeAsState().value as LoginState
    // The view model's own actions (ViewActionHandler kinds 20-24).
    fun action(name: String, kind: Int) = ViewActionHandler(0, viewModel, LoginViewModel::class.java, name, "$name()V", 0, kind)
    // action builds references to no-argument void methods (descriptor name()V). Keying remember
    // on viewModel rebuilds them only when the instance changes, keeping their identities stable
    // across recompositions.
    val onToggleCode = remember(viewModel) { action("onCodeVisibilityToggle", 20) }
    val onDashboard = remember(viewModel) { action("onDashboardClicked", 21) }
    val onTelegramBot = remember(viewModel) { action("onTelegramBotClicked", 22) }
    val onHelp = remember(viewModel) { action("onHelpClicked", 23) }
    val onLogin = remember(viewModel) { action("onLoginClicked", 24) }
    val onCodeChanged = remember(viewModel) {
        // Unlike the actions above, this reference takes one String, the field's new text.
        DispatchFunctionRef(1, viewModel, LoginViewModel::class.java, "onCodeChanged", "onCodeChanged(Ljava/lang/String;)V", 0, 12)
    }
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.login_title))
        Text(stringResource(R.string.login_key_hint_full))
        Row {
            TextButton({ onDashboard() }) { Text(stringResource(R.string.login_key_hint_dashboard)) }
            TextButton({ onTelegramBot() }) { Text(stringResource(R.string.login_key_hint_telegram)) }
        }
        // The field shows the view model's code, so typed text appears only after onCodeChanged
        // updates the state. For example, isCodeVisible false masks the text with
        // PasswordVisualTransformation and labels the toggle with the show string.
        OutlinedTextField(
            form.code, { onCodeChanged(it) }, Modifier.fillMaxWidth(), singleLine = true,
            visualTransformation = if (form.isCodeVisible) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = {
                TextButton({ onToggleCode() }) {
                    // The label names the action, not the current state: visible text offers hide.
                    Text(stringResource(if (form.isCodeVisible) R.string.login_hide_key else R.string.login_show_key))
                }
            },
        )
        Button({ onLogin() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.account_log_in)) }
        TextButton({ onHelp() }) { Text(stringResource(R.string.login_help_link)) }
    }
}
