/*
 * Auth error shared through INSTANCE, with the message "Auth code invalid" and no cause. Any two
 * instances of the class compare equal and share one constant hash code.
 */
package app.vpn.error;

public final class AuthCodeInvalid extends AuthException {
    public static final AuthCodeInvalid INSTANCE = new AuthCodeInvalid("Auth code invalid", null);

    @Override
    public final String toString() {
        return "AuthCode";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthCodeInvalid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1090007773;
    }

    public AuthCodeInvalid(String message, Exception exc) {
        super(message, exc);
    }
}
