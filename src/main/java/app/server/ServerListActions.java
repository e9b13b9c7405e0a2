/*
 * Holds a fragment and acts on it according to caseIndex. Case 0 returns
 * CloseableUtils.forFragment for it; any other value dismisses it and returns Unit.
 * ServerListContent remembers case 1 as the screen's dismiss callback.
 */
package app.server;

import com.valtavo.presentation.features.home.serverList.ServerListFragment;

import common.CloseableUtils;
import functions.Thunk;

import lang.Unit;

public final class ServerListActions implements Thunk {
    public final int caseIndex;
    public final ServerListFragment fragment;

    public ServerListActions(ServerListFragment serverListFragment, int i) {
        this.caseIndex = i;
        this.fragment = serverListFragment;
    }

    @Override // functions.Thunk
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return CloseableUtils.forFragment(this.fragment);
            default:
                this.fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
