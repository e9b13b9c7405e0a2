/*
 * Base auth error holding a message and an optional cause for getMessage and getFailure. It is not
 * a Throwable, so instances cannot be thrown.
 */
package app.vpn.error;

import errors.ConfigFetchError;

public abstract class AuthException implements ConfigFetchError {
    public final String message;
    public final Exception failure;

    public AuthException(String str, Exception exc) {
        this.message = str;
        this.failure = exc;
    }

    public Exception getFailure() {
        return this.failure;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
