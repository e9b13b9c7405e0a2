/*
 * Immutable value holder for a server list state that carries separate free and premium server
 * lists. Its equals, hashCode and toString depend only on those two lists, so two instances whose
 * lists are equal element by element compare equal.
 */
package app.server;

import java.util.ArrayList;

public final class FreeState implements ServerListState {
    public final ArrayList freeServers;
    public final ArrayList premiumServers;

    public FreeState(ArrayList freeServers, ArrayList premiumServers) {
        this.freeServers = freeServers;
        this.premiumServers = premiumServers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FreeState)) {
                return false;
            }
            FreeState freeState = (FreeState) obj;
            if (!this.freeServers.equals(freeState.freeServers) || !this.premiumServers.equals(freeState.premiumServers)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both lists must be non-null because equals and hashCode dereference them. For example, a
        // free hash of 2 and a premium hash of 5 give 5 + 2 * 31 = 67.
        return this.premiumServers.hashCode() + (this.freeServers.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FreeState(freeServers=" + this.freeServers + ", premiumServers=" + this.premiumServers + ")";
    }
}
