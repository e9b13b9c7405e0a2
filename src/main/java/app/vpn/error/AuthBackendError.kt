/*
 * Signals an authentication backend failure that carries only the backend's message.
 */
package app.vpn.error

data class AuthBackendError(override val message: String) : AuthException(message, null)
