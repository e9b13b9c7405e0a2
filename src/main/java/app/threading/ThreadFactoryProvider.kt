/*
 * Holds two unrelated things: the chosen port and the popup slot. port first tries to bind the
 * preferred port, then any port the system assigns for 0, and falls back to the preferred port if
 * both binds fail. The result is cached, and synchronization stops two first callers from choosing
 * different ports.
 */
package app.threading

import com.valtavo.domain.models.popup.PopupModel
import java.net.InetSocketAddress
import java.net.ServerSocket

/**
 * Gives the local SOCKS port that the Xray core listens on and the tunnel proxy forwards to. The
 * port is chosen once (a free loopback port, preferring 10808) and kept, so the Xray config and the
 * proxy config always agree.
 */
class ThreadFactoryProvider {
    /**
     * 0 means no port has been chosen yet. A successful bind never reports port 0, so this value
     * cannot be mistaken for a real port.
     */
    private var chosenPort = 0

    /** The popup the home screen loaded, kept for the popup dialog. */
    var popup: PopupModel? = null

    @Synchronized
    fun port(): Int {
        if (chosenPort == 0) chosenPort = freePort(PREFERRED_PORT) ?: freePort(0) ?: PREFERRED_PORT
        return chosenPort
    }

    private fun freePort(candidate: Int): Int? = try {
        // use closes the socket when the block ends, which frees the port again after its number
        // is read.
        ServerSocket().use { socket ->
            socket.reuseAddress = true
            socket.bind(InetSocketAddress("127.0.0.1", candidate))
            socket.localPort
        }
    } catch (e: Exception) {
        // Any bind failure, such as a port already taken, gives null, so the next choice is tried.
        null
    }

    private companion object {
        const val PREFERRED_PORT = 10808
    }
}
