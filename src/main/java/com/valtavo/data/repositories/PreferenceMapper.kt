/*
 * Copies entries from an old preference store into a new preference map, skipping keys the new map
 * already holds. Each remaining value is rewritten under a key typed by its runtime class.
 */
package com.valtavo.data.repositories

import vpnzone.VpnZoneEntity

object PreferenceMapper {
  suspend fun pairListWithString(list: List<VpnZoneEntity>, s: String?) = Pair(list, s)

  suspend fun migratePreferences(
    oldPrefs: l2.e_2,
    newPrefs: n2.g_2
  ): n2.g_2 {

    // These are the key names already present in the new store; old entries with the same name are
    // dropped, so existing new values win.
    val newKeys = newPrefs.a().keys.mapTo(mutableListOf()) { key -> key.a }
    // When b is null, every old key is migrated; otherwise only keys listed in b are migrated.
    val migratedData = oldPrefs.a.all
        .filterKeys { key -> oldPrefs.b?.contains(key) ?: true }
        .mapValues { (_, value) ->
          if (value is Set<*>) {
            value.toSet()
          } else value
        }
        .filterKeys { !newKeys.contains(it) }

    val newRawPrefs = n2.b_2(newPrefs.a().toMutableMap(), false)
    // Values of any other type, including null, match no branch and are not copied.
    migratedData
        .forEach { (key, value) ->
          when (value) {
            is Boolean -> newRawPrefs.e(n2.e_2<Boolean>(key), value)
            is Float -> newRawPrefs.e(n2.e_2<Float>(key), value)
            is Int -> newRawPrefs.e(n2.e_2<Int>(key), value)
            is Long -> newRawPrefs.e(n2.e_2<Long>(key), value)
            is String -> newRawPrefs.e(n2.e_2<String>(key), value)
            is Set<*> ->
              @Suppress("UNCHECKED_CAST")
              newRawPrefs.e(
                  a.a_2.v(key),
                  value as Set<String>
              )
          }
        }
    return n2.b_2(newRawPrefs.a().toMutableMap(), true)
  }
}
