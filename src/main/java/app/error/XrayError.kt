package app.error

import app.failure.AppFailure

/** The Xray core reported an error (its text) while stopping. */
data class XrayError(val message: String) : AppFailure
