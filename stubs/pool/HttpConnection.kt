// Stand-in for OkHttp's RealConnection (okhttp3.internal.connection) under its R8 name, whose socket, route and
// noNewExchanges are not public: its route, its socket and the flag that takes no new exchanges.
package pool

import java.net.Socket
import okhttp3.Route

class HttpConnection(val route: Route, val socket: Socket?) {
    var noNewExchanges = false

    fun noNewExchanges() {
        noNewExchanges = true
    }
}
