package usecases

/** A zones-config sync request; a forced one skips the fetch throttle. */
data class ConfigSyncRequest(val force: Boolean) {
    val forceFetch: Boolean get() = force
}
