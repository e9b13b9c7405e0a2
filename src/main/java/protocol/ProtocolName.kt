/*
 * Lists the two protocols and their stored codes.
 */
package protocol

/** The VPN protocol the user picked, stored by its code. */
enum class ProtocolName(val code: String) {
    VELVET("velvet"),
    WISKI("wiski");

    companion object {
        /**
         * An unknown or null code finds no entry and gives null.
         */
        val byValue: Map<String?, ProtocolName> = entries.associateBy { it.code }
    }
}
