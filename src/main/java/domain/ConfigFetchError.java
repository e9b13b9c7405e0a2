package domain;

import app.failure.AppFailure;

/** A failure that carries a readable message. */
public interface ConfigFetchError extends AppFailure {
    String getMessage();
}
