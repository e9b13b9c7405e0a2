/*
 * Composable item body for a lazy server list. It is invoked with the item scope, the item index,
 * the composer and change flags, and it renders the server at that index with the shared click
 * callback, then draws a separator under it. caseIndex only picks which replace-group key wraps
 * the content; the three branches are otherwise identical. get throws IndexOutOfBoundsException
 * for an index that servers does not hold, so the index must lie within that list.
 */
package app.server;

import functions.QuadThunk;
import functions.SuspendFunction;

import composition.ComposeSession;

import items.ServerItemKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import shared.Separators;

import java.util.ArrayList;

import lang.Unit;

public final class ServerItemContent implements QuadThunk {
    public final int caseIndex;
    public final SuspendFunction itemClick;
    public final ArrayList servers;

    public ServerItemContent(ArrayList servers, SuspendFunction itemClick, int i) {
        this.caseIndex = i;
        this.servers = servers;
        this.itemClick = itemClick;
    }

    @Override // functions.QuadThunk
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope;
        int intValue;
        switch (this.caseIndex) {
            case 0:
                itemScope = (LazyItemScope) obj;
                intValue = ((Number) obj2).intValue();
                ComposeSession composer = (ComposeSession) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Fold the parameter change flags into the dirty mask.
                int i = intValue2 & 6;
                // The composer compares itemScope only when the caller left both scope bits empty;
                // it then sets 4 if the scope changed and 2 if it did not.
                if (i == 0) {
                    intValue2 |= composer.changed(itemScope) ? 4 : 2;
                }
                // The index gets the same treatment in the next bit pair, with 32 for changed and
                // 16 for unchanged.
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changed(intValue) ? 32 : 16;
                }
                // Worked case: incoming flags of 128 with scope and index unchanged give 128 | 2 |
                // 16 = 146, and 146 & 147 = 146, so the second argument is false. Flags of 0 under
                // the same conditions give 18, which passes true. When shouldExecute returns
                // false, the whole item is skipped.
                if (!composer.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Each entry is cast to ServerItemState, so any other element type in servers
                    // throws ClassCastException here.
                    ServerItemState serverItemState = (ServerItemState) this.servers.get(intValue);
                    composer.startReplaceGroup(-134336308);
                    ServerItemKt.ServerItem(null, serverItemState, this.itemClick, composer, 0);
                    Separators.ItemSeparator(null, composer, 0);
                    // Closes the replace group opened above. The start and end calls must stay
                    // paired, or the composer's group bookkeeping goes out of step.
                    composer.endGroup(false);
                    break;
                }
            // Same steps as case 0, under its own group key.
            case 1:
                itemScope = (LazyItemScope) obj;
                intValue = ((Number) obj2).intValue();
                ComposeSession composer2 = (ComposeSession) obj3;
                int intValue3 = ((Number) obj4).intValue();
                int i2 = intValue3 & 6;
                if (i2 == 0) {
                    intValue3 |= composer2.changed(itemScope) ? 4 : 2;
                }
                if ((intValue3 & 48) == 0) {
                    intValue3 |= composer2.changed(intValue) ? 32 : 16;
                }
                if (!composer2.shouldExecute(intValue3 & 1, (intValue3 & 147) != 146)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    ServerItemState serverItemState2 = (ServerItemState) this.servers.get(intValue);
                    composer2.startReplaceGroup(-136008820);
                    ServerItemKt.ServerItem(null, serverItemState2, this.itemClick, composer2, 0);
                    Separators.ItemSeparator(null, composer2, 0);
                    composer2.endGroup(false);
                    break;
                }
            default:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int intValue4 = ((Number) obj2).intValue();
                ComposeSession composer3 = (ComposeSession) obj3;
                int intValue5 = ((Number) obj4).intValue();
                int i3 = intValue5 & 6;
                if (i3 == 0) {
                    intValue5 |= composer3.changed(itemScope2) ? 4 : 2;
                }
                if ((intValue5 & 48) == 0) {
                    intValue5 |= composer3.changed(intValue4) ? 32 : 16;
                }
                if (!composer3.shouldExecute(intValue5 & 1, (intValue5 & 147) != 146)) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    ServerItemState serverItemState3 = (ServerItemState) this.servers.get(intValue4);
                    composer3.startReplaceGroup(-134957300);
                    ServerItemKt.ServerItem(null, serverItemState3, this.itemClick, composer3, 0);
                    Separators.ItemSeparator(null, composer3, 0);
                    composer3.endGroup(false);
                    break;
                }
        }
        // Every branch returns Unit, whether it rendered the item or skipped it.
        return Unit.INSTANCE;
    }
}
