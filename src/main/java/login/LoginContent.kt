package login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import app.login.LoginViewModel
import com.valtavo.onesvpn.R

/** The login sheet: the key field and the login button, on the sheet's view model. */
@Composable
fun LoginContent() {
    val viewModel = ViewModelProvider(LocalView.current.findFragment<Fragment>())[LoginViewModel::class.java]
    val key by viewModel.key.observeAsState("")
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.login_title))
        Text(stringResource(R.string.login_key_hint_full))
        OutlinedTextField(key, viewModel::onKeyChange, Modifier.fillMaxWidth(), singleLine = true)
        Button(viewModel::onLoginClicked, Modifier.fillMaxWidth()) { Text(stringResource(R.string.account_log_in)) }
    }
}
