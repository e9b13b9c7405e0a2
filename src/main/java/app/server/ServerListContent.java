/*
 * Builds the server list screen's composable content for a fragment. Any caseIndex other than 0
 * wraps the screen in the app theme, passing a remembered ServerListContent with case 0 as its
 * body. Case 0 reads the view model's UI and search state, creates the dismiss, clear, search and
 * server-click callbacks, and hands everything to ServerListScreen. Each callback is cached in the
 * composer's remembered slots, so recomposition reuses the same object until its owning instance
 * changes.
 */
package app.server;

import androidx.lifecycle.L_2;

import com.valtavo.presentation.features.home.serverList.ServerListFragment;

import functions.BiThunk;
import functions.SuspendFunction;
import functions.Thunk;

import reflection.FunctionHandle;

import app.core.ClickCallbackRef;
import app.theme.AppTheme;

import composition.ComposeDefaults;
import composition.ComposeSession;
import composition.EmptyMarker;

import lambdas.KeyedComposableLambdas;

import lang.Unit;

import screens.ServerListScreenKt;

public final class ServerListContent implements BiThunk {
    public final int caseIndex;
    public final ServerListFragment fragment;

    public ServerListContent(ServerListFragment serverListFragment, int i) {
        this.caseIndex = i;
        this.fragment = serverListFragment;
    }

    @Override // functions.BiThunk
    public final Object invoke(Object obj, Object obj2) {
        Thunk onDismiss;
        switch (this.caseIndex) {
            case 0:
                ComposeSession composer = (ComposeSession) obj;
                // Skips only when the low two flag bits equal 2 and the composer reports it may
                // skip. For example, flags of 2 can skip, while flags of 3 always run the body.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final ServerListFragment serverListFragment = this.fragment;
                    L_2 serverState = (L_2) ((VpnServersViewModel) serverListFragment.getViewModel()).getUiState();
                    L_2 searchValue = (L_2) ((VpnServersViewModel) serverListFragment.getViewModel()).getSearchUiState();
                    composer.startReplaceGroup(1406988349);
                    boolean fragmentChanged = composer.changedInstance(serverListFragment);
                    Object dismissAction = composer.rememberedValue();
                    EmptyMarker empty = ComposeDefaults.EMPTY;
                    // A new callback is built on first composition, when the slot still holds the
                    // EMPTY marker, or when a different fragment instance arrives. Otherwise the
                    // remembered callback is reused, so ServerListScreen keeps receiving the same
                    // object.
                    if (fragmentChanged || dismissAction == empty) {
                        dismissAction = new ServerListActions(serverListFragment, 1);
                        composer.updateRememberedValue(dismissAction);
                    }
                    onDismiss = (Thunk) dismissAction;
                    // Each startReplaceGroup here is matched by an endGroup before the next group
                    // starts, which keeps the remembered slots of the four callbacks separate.
                    composer.endGroup(false);
                    VpnServersViewModel viewModel = (VpnServersViewModel) serverListFragment.getViewModel();
                    composer.startReplaceGroup(1406991389);
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object clearAction = composer.rememberedValue();
                    if (viewModelChanged || clearAction == empty) {
                        // Binds the view model's onClearClicked method by name and JVM descriptor.
                        // Because it is keyed on this view model instance, a new view model yields
                        // a new reference.
                        clearAction = new ClickCallbackRef(0, viewModel, VpnServersViewModel.class, "onClearClicked", "onClearClicked()V", 0, 8);
                        composer.updateRememberedValue(clearAction);
                    }
                    FunctionHandle clearRef = (FunctionHandle) clearAction;
                    composer.endGroup(false);
                    // The remembered object is used as a Thunk, so ClickCallbackRef has to
                    // implement it or this cast throws ClassCastException.
                    Thunk onClear = (Thunk) clearRef;
                    VpnServersViewModel viewModel2 = (VpnServersViewModel) serverListFragment.getViewModel();
                    composer.startReplaceGroup(1406993635);
                    boolean viewModel2Changed = composer.changedInstance(viewModel2);
                    Object searchAction = composer.rememberedValue();
                    if (viewModel2Changed || searchAction == empty) {
                        // One-argument reference to updateSearchQuery(String), passed below as the
                        // search-text callback.
                        searchAction = new DispatchFunctionRef(1, viewModel2, VpnServersViewModel.class, "updateSearchQuery", "updateSearchQuery(Ljava/lang/String;)V", 0, 0);
                        composer.updateRememberedValue(searchAction);
                    }
                    FunctionHandle searchRef = (FunctionHandle) searchAction;
                    composer.endGroup(false);
                    SuspendFunction onSearch = (SuspendFunction) searchRef;
                    VpnServersViewModel viewModel3 = (VpnServersViewModel) serverListFragment.getViewModel();
                    composer.startReplaceGroup(1406995902);
                    boolean viewModel3Changed = composer.changedInstance(viewModel3);
                    Object serverClickAction = composer.rememberedValue();
                    if (viewModel3Changed || serverClickAction == empty) {
                        // Same pattern for onServerClicked, which receives the tapped
                        // ServerItemState.
                        serverClickAction = new DispatchFunctionRef(1, viewModel3, VpnServersViewModel.class, "onServerClicked", "onServerClicked(Lapp/server/ServerItemState;)V", 0, 1);
                        composer.updateRememberedValue(serverClickAction);
                    }
                    FunctionHandle serverClickRef = (FunctionHandle) serverClickAction;
                    composer.endGroup(false);
                    // Both state holders are read fresh on every recomposition, while the four
                    // callbacks come from the remembered slots.
                    ServerListScreenKt.ServerListScreen(null, serverState, searchValue, onDismiss, onClear, onSearch, (SuspendFunction) serverClickRef, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                ComposeSession composer2 = (ComposeSession) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The theme's content is a remembered lambda under a fixed key that wraps case
                    // 0, so the screen body above runs inside the theme.
                    AppTheme.ProvideAppTheme(false, null, null, null, null, KeyedComposableLambdas.rememberLambda(2043762134, new ServerListContent(this.fragment, 0), composer2), composer2, 196608);
                }
                return Unit.INSTANCE;
        }
    }
}
