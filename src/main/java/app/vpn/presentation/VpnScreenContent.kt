package app.vpn.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppDimens
import app.theme.AppTypography
import app.theme.ProvideAppTheme
import app.theme.SizeTokens
import com.valtavo.presentation.features.home.vpn.VpnFragment

/**
 * The VPN home screen: the compiled layout body (MainScreenContent) inside a ConstraintLayout, in a
 * drawer that its top bar opens. The sections read the fragment's view model: session status, free
 * time, IP location, connect button, selected server and protocol, loading.
 */
@Composable
fun VpnScreenContent(fragment: VpnFragment) {
    val viewModel = fragment.requireViewModel()
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // The protocol button's place in the window (top-right corner, top-left corner, size), recorded
    // each layout, and whether it was clicked.
    val buttonCorner = remember { mutableStateOf<Any?>(null) }
    val buttonPosition = remember { mutableStateOf<Any?>(null) }
    val buttonSize = remember { mutableStateOf<Any?>(null) }
    val protocolClicked = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(protocolClicked.value) {
        if (protocolClicked.value == true) {
            protocolClicked.value = false
            viewModel.onProtocolClicked()
        }
    }
    ProvideAppTheme(typography = AppTypography(), shapes = remember { SizeTokens(8f, 12f, 16f, 24f) }, dimens = AppDimens()) {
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
                    viewModel::onPremiumClicked,
                    viewModel.sessionStateLiveData,
                    viewModel.timerStateLiveData,
                    viewModel.locationStateLiveData,
                    viewModel.sessionStateLiveData,
                    viewModel::onConnectClicked,
                    viewModel.isLoadingLiveData,
                    viewModel.connectionInfoLiveData,
                    viewModel.zoneNameLiveData,
                    viewModel::onServersClicked,
                    buttonCorner,
                    buttonPosition,
                    buttonSize,
                    protocolClicked,
                ).invoke(h0.s_2(currentComposer), 0)
            }
        }
    }
    }
}
