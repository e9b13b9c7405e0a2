/*
 * Marks failures of the VPN steps; GENERAL is one shared instance whose toString is GENERAL, used
 * where an error carries no detail.
 */
package app.failure

/** Supertype of the failures the VPN connect and disconnect steps report. */
interface AppFailure {
    companion object {
        /** A failure with no more detail, e.g. an unreadable personal-server code. */
        val GENERAL: AppFailure = object : AppFailure {
            override fun toString(): String = "GENERAL"
        }
    }
}
