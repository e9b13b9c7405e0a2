package app.failure

/** Supertype of the failures the VPN connect and disconnect steps report. */
interface AppFailure
