package topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.valtavo.onesvpn.R
import h0.s_2

/** The home screen's top bar: the menu button that opens the drawer, the app's name and the personal-server button. */
object TopBar {
    @JvmStatic
    fun Content(modifier: Modifier, onMenuClick: () -> Unit, onPersonalServerClick: () -> Unit, composer: s_2, changed: Int) =
        composer.call {
            Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onMenuClick) { Icon(painterResource(R.drawable.ic_menu), stringResource(R.string.vpn_menu)) }
                Text(stringResource(R.string.app_name), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                IconButton(onPersonalServerClick) { Icon(painterResource(R.drawable.ic_torreria_server), stringResource(R.string.torreria_intro_title)) }
            }
        }
}
