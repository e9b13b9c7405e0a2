/*
 * Pairs a network's identity with its settings map, and lookups go straight to the map given at
 * construction.
 */
package com.velvovik.internal.mediation

/** One network as the mediation knows it: its id and the name used in logs. */
class NetworkInfo(val id: Int, val label: String) {
    val name: String get() = label
}

/** A network's entry in the mediation config: which network, and its settings by key. */
open class NetworkConfig(val description: NetworkInfo?, private val values: Map<String, Any?>) {
    /**
     * Null both for a missing key and for a key mapped to null.
     */
    fun getValue(key: String): Any? = values[key]

    /** The network's name, the prefix of its keys in the request extras. */
    fun getKey(): String = description?.label.orEmpty()
}
