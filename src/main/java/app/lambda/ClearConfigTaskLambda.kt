package app.lambda

import app.vpn.ConnectionRepository

/** Key of the time the zones config was last fetched from the backend (the fetch throttle). */
const val VPN_CONFIG_FETCH_TIME_KEY = "VPN_CONFIG_FETCH_TIME_KEY"

/** Drops the time of the last zones-config fetch, so the next sync is not held back by the throttle. */
fun ClearConfigTaskLambda(dataStore: ConnectionRepository): Boolean =
    dataStore.get().edit().remove(VPN_CONFIG_FETCH_TIME_KEY).commit()
