/*
 * Looks up values in a two-level concurrent map: the descriptor picks an inner map, the key picks
 * the value, and find returns null when either level misses.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap
import ke.g_2
import oe.u_2

class DescriptorCache(variant: Int) {
    val _cache: ConcurrentHashMap<g_2, Map<u_2, Any>> =
        when (variant) {
            1 -> ConcurrentHashMap(16)
            else -> ConcurrentHashMap()
        }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> find(
        descriptor: g_2,
        key: u_2?,
    ): T? {
        val byKeyMap = _cache[descriptor] ?: return null
        return byKeyMap[key] as? T
    }
}
