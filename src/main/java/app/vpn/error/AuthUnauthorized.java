/*
 * Auth error shared through INSTANCE, with the message "Unauthorized" and no cause. Any two
 * instances compare equal and share one constant hash code, while toString gives
 * "AuthUnauthorized".
 */
package app.vpn.error;

public final class AuthUnauthorized extends AuthException {
    public static final AuthUnauthorized INSTANCE = new AuthUnauthorized("Unauthorized", null);

    @Override
    public final String toString() {
        return "AuthUnauthorized";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthUnauthorized)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1967398358;
    }

    public AuthUnauthorized(String message, Exception exc) {
        super(message, exc);
    }
}
