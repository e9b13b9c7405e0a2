/*
 * A one-value enum whose message is the constant's name, "REJECTED".
 */
package gate

import errors.ConfigFetchError

/** Why the connect probability gate refused a connection. */
enum class ConnectGateError : ConfigFetchError {
    REJECTED;

    override val message: String get() = name
}
