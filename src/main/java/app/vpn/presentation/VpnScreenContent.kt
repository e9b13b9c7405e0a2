package app.vpn.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.theme.ProvideAppTheme
import com.valtavo.onesvpn.R
import com.valtavo.presentation.features.home.vpn.VpnFragment
import kotlinx.coroutines.launch
import protocol.ProtocolName

/**
 * The VPN home screen: the compiled layout body (MainScreenContent) in a ConstraintLayout, in the app
 * theme and a drawer that its top bar opens. The sections read the fragment's view model (status,
 * free time, IP location, connect button, selected server and protocol, loading); the protocol
 * button opens the protocol choice below it.
 */
@Composable
fun VpnScreenContent(fragment: VpnFragment) {
    val viewModel = fragment.requireViewModel()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // The protocol button's place in the window (top-right corner, top-left corner, size), recorded
    // each layout, and whether the protocol choice is open.
    val buttonCorner = remember { mutableStateOf<Any?>(null) }
    val buttonPosition = remember { mutableStateOf<Any?>(null) }
    val buttonSize = remember { mutableStateOf<Any?>(null) }
    val protocolChoiceOpen = remember { mutableStateOf<Any?>(false) }
    val onTorreRia = remember(viewModel) {
        ViewActionHandler(0, viewModel, HomeViewModel::class.java, "onTorreRiaClicked", "onTorreRiaClicked()V", 0, 4)
    }
    ProvideAppTheme {
        ModalNavigationDrawer(drawerContent = { ModalDrawerSheet { } }, drawerState = drawerState) {
            Surface(Modifier.fillMaxSize()) {
                ConstraintLayout(Modifier.fillMaxSize()) {
                    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
                    MainScreenContent(
                        contentTracker,
                        x1.j_2(this),
                        { contentTracker.value = Unit },
                        scope,
                        e0.o(drawerState),
                        { onTorreRia() },
                        viewModel.vpnStatusLiveData,
                        viewModel.timerStateLiveData,
                        viewModel.locationStateLiveData,
                        viewModel.sessionStateLiveData,
                        viewModel::onConnectClicked,
                        viewModel.isLoadingLiveData,
                        viewModel.connectionInfoLiveData,
                        viewModel.zoneNameLiveData,
                        { fragment.navController.value.navigate(R.id.serverListFragment) },
                        buttonCorner,
                        buttonPosition,
                        buttonSize,
                        protocolChoiceOpen,
                    ).invoke(h0.s_2(currentComposer), 0)
                }
                val position = buttonPosition.value as Offset?
                val size = buttonSize.value as IntSize?
                val offset = with(LocalDensity.current) {
                    DpOffset((position?.x ?: 0f).toDp(), ((position?.y ?: 0f) + (size?.height ?: 0)).toDp())
                }
                DropdownMenu(protocolChoiceOpen.value == true, { protocolChoiceOpen.value = false }, offset = offset) {
                    ProtocolName.entries.forEach { protocol ->
                        DropdownMenuItem({ Text(viewModel.protocolLabel(protocol)) }, {
                            protocolChoiceOpen.value = false
                            viewModel.viewModelScope.launch { viewModel.lookupKey(protocol.code) }
                        })
                    }
                }
            }
        }
    }
}
