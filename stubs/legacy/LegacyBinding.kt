// Stand-in for the R8-renamed legacy media player binding that ActionRunner's last kind casts to: host is the player's holder.
package legacy

class LegacyBinding(@JvmField val host: engine.PlayerHost)
