/*
 * Value holder for a server list state with a single server list. Its equality and hash come only
 * from that list, so it never equals a FreeState.
 */
package app.server;

import java.util.ArrayList;

public final class PremiumState implements ServerListState {
    public final ArrayList servers;

    public PremiumState(ArrayList servers) {
        this.servers = servers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PremiumState) && this.servers.equals(((PremiumState) obj).servers);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because equal lists give equal hashes.
        return this.servers.hashCode();
    }

    @Override
    public final String toString() {
        return "PremiumState(servers=" + this.servers + ")";
    }
}
