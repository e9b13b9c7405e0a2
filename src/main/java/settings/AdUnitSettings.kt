package settings

/** Remote-config values that decide which servers and connect rules apply to a country. */
interface AdUnitSettings {
    /** Comma-separated country codes that may use every server. */
    fun getCountriesForAllServer(): String

    /** Country codes, lower case, whose users get the RU server region. */
    fun getRuCountries(): List<String>

    /** Percent (0..100) of gated connects that are let through. */
    fun getVpnConnectSuccessRatePercentRu(): Int
}
