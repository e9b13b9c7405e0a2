/*
 * Models a mediation failure as a numeric code plus optional text, and message() falls back to
 * describe(code) so a log line always has readable text. The companion holds the code constants
 * and shared instances for codes that need no custom message. Some of those instances appear under
 * two names.
 */
package errors

/**
 * A mediation error: a code the mediation reacts to (0 retries init after 60 s, 9 after 10 s, 10 is a
 * configuration fault that is not retried) and an optional message.
 */
open class AdError(val code: Int, val message: String?) {

    /**
     * Message-only errors take code INTERNAL (0), so they read as "Internal error" when the
     * message is null.
     */
    constructor(message: String?) : this(INTERNAL, message)

    /** The message, or the standard text of the code when none was given. */
    fun message(): String = message ?: describe(code)

    override fun toString(): String = "AdError($code, ${message()})"

    companion object {
        const val INTERNAL = 0
        const val CODE_NOT_READY = 1
        const val CODE_NO_CONNECTION = 2
        const val CODE_NO_FILL = 3
        const val CODE_NOT_INITIALIZED = 4
        const val CODE_TIMEOUT = 9
        const val CODE_CONFIGURATION = 10

        /**
         * UNKNOWN is the same instance as INTERNAL_ERROR, and notReady the same as NOT_READY, so
         * identity checks match under either name.
         */
        @JvmField val INTERNAL_ERROR = AdError(INTERNAL, null)
        @JvmField val UNKNOWN = INTERNAL_ERROR
        @JvmField val NOT_READY = AdError(CODE_NOT_READY, null)
        @JvmField val notReady = NOT_READY
        @JvmField val NO_CONNECTION = AdError(CODE_NO_CONNECTION, null)
        @JvmField val NO_FILL = AdError(CODE_NO_FILL, null)
        @JvmField val NOT_INITIALIZED = AdError(CODE_NOT_INITIALIZED, null)
        @JvmField val TIMEOUT = AdError(CODE_TIMEOUT, null)
        /** The network answered success but does not count itself initialized. */
        @JvmField val LoadFailed = AdError(INTERNAL, "Initialization reported success without effect")

        /**
         * Codes without a branch fall to "Internal error"; e.g. describe(9) gives "Timeout", while
         * describe(0) and describe(5) both give "Internal error".
         */
        fun describe(code: Int): String = when (code) {
            CODE_NOT_READY -> "Ad not ready"
            CODE_NO_CONNECTION -> "No internet connection"
            CODE_NO_FILL -> "No fill"
            CODE_NOT_INITIALIZED -> "Not initialized"
            CODE_TIMEOUT -> "Timeout"
            CODE_CONFIGURATION -> "Invalid configuration"
            else -> "Internal error"
        }
    }
}
