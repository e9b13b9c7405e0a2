/*
 * Auth error wrapping a given cause with the fixed message "Auth failed". It keeps identity
 * equality.
 */
package app.vpn.error;

public final class AuthFailed extends AuthException {
    public final Exception failure;

    public AuthFailed(Exception failure) {
        super("Auth failed", failure);
        this.failure = failure;
    }

    @Override
    public final Exception getFailure() {
        return this.failure;
    }
}
