/*
 * Builds the home screen from the fragment's view model in one composable. A drawer wraps a
 * Surface whose layers stack in call order: the main layout, the PC & TV button, the ad banner,
 * the promo card and the protocol menu anchor. Clicks reach the view model through handlers
 * remembered per view model, or go to the fragment's nav controller. The main layout writes the
 * protocol button's window position and size into shared states. The menu is placed from those
 * states once both exist, and it opens when its flag reads true.
 */
package app.vpn.presentation

import androidx.lifecycle.LiveData
import app.ads3.AdBannerState
import ads.support.utils.AdBanner
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.toSize
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.theme.ProvideAppTheme
import app.vpn.VpnActions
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
    // Read on every composition; the remembered handlers below are rebuilt only when this instance
    // changes.
    val viewModel = fragment.requireViewModel()
    // Starts closed. The drawer, its sheet and the top bar's opener all receive this one state, so
    // they act on the same drawer.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Tied to this composable, so its coroutines stop when the screen leaves composition, unlike
    // the viewModelScope launches further down.
    val scope = rememberCoroutineScope()
    // The protocol button's place in the window (top-right corner, top-left corner, size), recorded
    // each layout, and whether the protocol choice is open.
    val buttonCorner = remember { mutableStateOf<Any?>(null) }
    val buttonPosition = remember { mutableStateOf<Any?>(null) }
    val buttonSize = remember { mutableStateOf<Any?>(null) }
    // Held as Any? and tested with == true below, so null or any non-Boolean value reads as
    // closed.
    val protocolChoiceOpen = remember { mutableStateOf<Any?>(false) }
    // The Surface's top-left corner in window pixels. The menu anchor subtracts it to turn the
    // button's window position into an offset inside the Surface.
    val surfaceOrigin = remember { mutableStateOf(Offset.Zero) }
    val onTorreRia = remember(viewModel) {
        // Keyed on the view model, so each handler is built once per view model instance and not
        // on every recomposition.
        ViewActionHandler(0, viewModel, HomeViewModel::class.java, "onTorreRiaClicked", "onTorreRiaClicked()V", 0, 4)
    }
    // The view model's settings and feedback clicks (the fragment navigates on the events they send).
    val onSettings = remember(viewModel) {
        ViewActionHandler(0, viewModel, HomeViewModel::class.java, "onSettingsClicked", "onSettingsClicked()V", 0, 0)
    }
    val onFeedback = remember(viewModel) {
        ViewActionHandler(0, viewModel, HomeViewModel::class.java, "onFeedbackClicked", "onFeedbackClicked()V", 0, 1)
    }
    val onPcAndTv = remember(viewModel) {
        ViewActionHandler(0, viewModel, HomeViewModel::class.java, "onPcAndTvClicked", "onPcAndTvClicked()V", 0, 3)
    }
    // Navigates by destination id through the fragment's controller; a new lambda is made on each
    // composition.
    val navigate = { destination: Int -> fragment.navController.value.navigate(destination) }
    val onPromoConfirm = remember(viewModel) {
        object : Ld.a_2 {
            override fun invoke(): Any? {
                // The promo flag is cleared before navigating, so the card is already hidden when
                // the user comes back.
                viewModel.torreRiaPromoLiveData.value = false
                return navigate(R.id.torreRiaFragment)
            }
        }
    }
    val onPromoDismiss = remember(viewModel) {
        object : Ld.a_2 {
            override fun invoke(): Any? {
                // Dismissing only clears the flag.
                viewModel.torreRiaPromoLiveData.value = false
                return Unit
            }
        }
    }
    ProvideAppTheme {
        // The drawer, its entries in the order it takes them: the account card opens the login without a user and
        // the profile with one (its title is the profile screen's); feedback, about, rate, share, log out, delete
        // the personal server; the last entry opens the settings.
        ModalNavigationDrawer(drawerContent = {
            ModalDrawerSheet {
                // The callbacks follow DrawerSheetContent's parameter order, so swapping two would
                // wire an entry to the wrong screen. Log out runs in viewModelScope, so it keeps
                // going after the drawer closes or the screen leaves.
                DrawerSheetContent(
                    viewModel.appStateLiveData, viewModel.accountEntryLiveData, viewModel.moreEntriesLiveData, scope, drawerState,
                    { navigate(R.id.loginFragment) }, { navigate(R.id.profileFragment) }, { onFeedback() },
                    { navigate(R.id.aboutFragment) },
                    { navigate(R.id.reviewFragment) },
                    { viewModel.sendEvent(VpnActions.Share) },
                    { viewModel.viewModelScope.launch { viewModel.appServicesProvider.cacheStore.logout() } },
                    { navigate(R.id.deleteFragment) },
                    { onSettings() },
                )
            }
        }, drawerState = drawerState) {
            // Records its origin whenever it is placed, which keeps surfaceOrigin current if the
            // Surface moves.
            Surface(Modifier.fillMaxSize().onGloballyPositioned { surfaceOrigin.value = it.localToWindow(Offset.Zero) }) {
                ConstraintLayout(Modifier.fillMaxSize()) {
                    // neverEqualPolicy makes every write count as a change. The Unit assignment
                    // passed below therefore invalidates whatever reads contentTracker, even
                    // though the value never differs.
                    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
                    // Arguments are positional. The three button states and the menu flag are the
                    // same objects read below, which is how the layout and the menu share them.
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
                // The PC & TV entry, above the ad banner's place (the fragment opens the screen on the event it sends).
                Box(Modifier.fillMaxSize().padding(bottom = 64.dp), contentAlignment = Alignment.BottomCenter) {
                    // The 64 dp bottom padding keeps the button above the 50 dp banner strip, with
                    // 14 dp to spare.
                    TextButton({ onPcAndTv() }) { Text(stringResource(R.string.pc_and_tv_title)) }
                }
                // The ad banner at the foot of the screen, while the view model offers one.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                    // The cast only silences the generic check; the live data must actually carry
                    // AdBannerState values.
                    @Suppress("UNCHECKED_CAST")
                    // As high as the standard 320x50 banner that the banner adapters ask for (loadBannerIfSized loads only into a sized container).
                    AdBanner(Modifier.fillMaxWidth().height(50.dp), viewModel.adBannerStateLiveData as LiveData<AdBannerState>)
                }
                // The personal-server promo card over the screen: its confirm opens the import screen, both buttons hide it.
                BannerCard(viewModel.torreRiaPromoLiveData, onPromoConfirm, onPromoDismiss, h0.s_2(currentComposer), 0)
                // The protocol choice drops down from a box laid over the protocol button.
                val position = buttonPosition.value as Offset?
                val size = buttonSize.value as IntSize?
                if (position != null && size != null) {
                    // The recorded size is in pixels, and converting it to dp lets Modifier.size
                    // match the button; 144x48 px at density 3 becomes 48x16 dp.
                    val buttonDpSize = with(LocalDensity.current) { size.toSize().toDpSize() }
                    // A button at (600, 300) in the window, with the Surface at (0, 90), puts the
                    // anchor at (600, 210) inside the Surface. The origin is read while placing,
                    // so a moved Surface shifts the anchor without recomposing.
                    Box(Modifier.offset { (position - surfaceOrigin.value).round() }.size(buttonDpSize)) {
                        // Dismissing writes false, so only another write of true reopens the menu.
                        DropdownMenu(protocolChoiceOpen.value == true, { protocolChoiceOpen.value = false }) {
                            // One item per ProtocolName entry, in declaration order.
                            ProtocolName.entries.forEach { protocol ->
                                DropdownMenuItem({ Text(viewModel.protocolLabel(protocol)) }, {
                                    // The menu closes before the lookup starts, so it does not
                                    // wait on it. The lookup runs in viewModelScope and outlives
                                    // the screen.
                                    protocolChoiceOpen.value = false
                                    viewModel.viewModelScope.launch { viewModel.lookupKey(protocol.code) }
                                })
                            }
                        }
                    }
                }
            }
        }
    }
}
