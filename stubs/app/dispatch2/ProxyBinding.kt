// Stand-in for the R8-renamed media player binding that ActionRunner kind 0 and TaskRunnable kinds 1-2 cast to:
// host (TaskRunnable's component) is the player's holder.
package app.dispatch2

class ProxyBinding(@JvmField val host: engine.PlayerHost) {
    val component: engine.PlayerHost get() = host
}
