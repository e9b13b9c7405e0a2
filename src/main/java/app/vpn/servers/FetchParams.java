/*
 * Value object carrying a single forceFetch flag; its equality, hash and text all come from that
 * flag alone.
 */
package app.vpn.servers;

import app.strings.TextHelper;

public final class FetchParams {

    public final boolean forceFetch;

    public FetchParams(boolean forceFetch) {
        this.forceFetch = forceFetch;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once. Otherwise the two match only when the other is a
        // FetchParams with the same flag, so null or another type gives false.
        if (this != other) {
            if (other instanceof FetchParams) {
                FetchParams otherParams = (FetchParams) other;
                if (this.forceFetch == otherParams.forceFetch) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(forceFetch);
    }

    @Override
    public final String toString() {
        boolean forceFetch = this.forceFetch;
        StringBuilder sb = new StringBuilder("Params(forceFetch=");
        return TextHelper.appendFlagAndFinish(sb, forceFetch, ")");
    }
}
