/*
 * Auth error shared through INSTANCE, with the message "Auth no user" and no cause. Any two
 * instances are equal and share one constant hash code, and toString gives "AuthNoUser".
 */
package app.vpn.error;

public final class AuthNoUser extends AuthException {
    public static final AuthNoUser INSTANCE = new AuthNoUser("Auth no user", null);

    @Override
    public final String toString() {
        return "AuthNoUser";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthNoUser)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 789040866;
    }

    public AuthNoUser(String message, Exception exc) {
        super(message, exc);
    }
}
