// Stand-in for the R8-renamed media player binding that ActionRunner kind 0 casts to: host is the player's holder.
package app.dispatch2

class ProxyBinding(@JvmField val host: engine.PlayerHost)
