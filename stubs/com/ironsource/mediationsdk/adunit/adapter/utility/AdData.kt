// Stand-in for the ironSource LevelPlay AdData (com.ironsource.mediationsdk.adunit.adapter.utility), which Maven
// Central does not serve: the network configuration LevelPlay hands to a custom adapter.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdData(val configuration: Map<String, Any?>) {
    fun getString(key: String): String? = configuration[key]?.toString()
}
