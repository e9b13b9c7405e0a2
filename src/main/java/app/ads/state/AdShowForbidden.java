/*
 * Singleton error stating that showing an ad is forbidden, built at class load with flag 0 and
 * code 1.
 */
package app.ads.state;

import app.vpn.error.CodedError;

public final class AdShowForbidden extends CodedError {

    public static final AdShowForbidden INSTANCE;

    public AdShowForbidden(byte flag, int code, String message) {
        super(flag, code, message);
    }

    /**
     * Class-only equality keeps every instance equal to INSTANCE, matching the fixed hash.
     */
    public boolean equals(Object other) {
        return this == other || other instanceof AdShowForbidden;
    }

    public int hashCode() {
        return 461498390;
    }

    public String toString() {
        return "AdShowForbidden";
    }

    static {
        AdShowForbidden i = new AdShowForbidden((byte) 0, 1, "Ad show is forbidden");
        INSTANCE = i;
    }
}
