package duration

/** How long a free VPN session may last before the timeout ends it: short or long. */
enum class VpnDuration { SHORT, LONG }
