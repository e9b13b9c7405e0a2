// Stand-in for the ironSource LevelPlay NetworkSettings (com.ironsource.mediationsdk.model), which Maven Central
// does not serve: the custom network's name and settings.
package com.ironsource.mediationsdk.model

class NetworkSettings(val providerName: String, val settings: Map<String, Any?>)
