/*
 * Location of a VpnServerEntity: country, country code and city.
 */
package app.vpn2

data class VpnServerLocationEntity(
    val country: String,
    val countryCode: String,
    val city: String
)
