/*
 * Auth error shared through INSTANCE, with the message "Auth timeout" and no cause. Any two
 * instances compare equal and share one constant hash code, and toString gives "AuthTimeout".
 */
package app.vpn.error;

public final class AuthTimeout extends AuthException {
    public static final AuthTimeout INSTANCE = new AuthTimeout("Auth timeout", null);

    @Override
    public final String toString() {
        return "AuthTimeout";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthTimeout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -429499797;
    }

    public AuthTimeout(String message, Exception exc) {
        super(message, exc);
    }
}
