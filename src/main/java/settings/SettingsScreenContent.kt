/*
 * Shows the current app language and sends the user to the system settings to change it. The
 * screen only reads the locale from SettingsViewModel's state; the change itself happens on the
 * system's settings screen.
 */
package settings

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valtavo.onesvpn.R

/** The settings screen: the app's language, which opens the system's language setting for the app. */
@Composable
fun SettingsScreenContent(fragment: Fragment) {
    // The view model is scoped to the fragment, so every recomposition gets the same view model
    // and state back.
    val viewModel = ViewModelProvider(fragment)[SettingsViewModel::class.java]
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.settings_title))
        Column(
            Modifier.fillMaxWidth().clickable {
                // From API 33 the app's own language setting opens; before that, the device's.
                val intent = if (Build.VERSION.SDK_INT >= 33) {
                    // The package: URI names this app, so the per-app language page opens for it.
                    Intent("android.settings.APP_LOCALE_SETTINGS")
                        .setData(Uri.fromParts("package", fragment.requireContext().packageName, null))
                } else {
                    Intent("android.settings.LOCALE_SETTINGS")
                }
                fragment.startActivity(intent)
            },
        ) {
            Text(stringResource(R.string.settings_language))
            // The name is given in the default locale's language; for example, a German default
            // locale shows as Deutsch.
            Text(state.locale.displayName)
        }
    }
}
