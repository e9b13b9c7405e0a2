package model

import java.util.Locale

/**
 * What the app reports about the device and its use with a registered connection or a feedback:
 * the protocol, the ads connector, the connection counts, the device and OS, the locale, whether
 * the user pays and the time zone.
 */
data class ConnectionInfo(
    val protocol: String,
    val adsConnector: String,
    val countOfConnections: Int,
    val countOfSuccessfulTimeoutDisconnections: Int,
    val device: String,
    val osVersion: String,
    val locale: Locale,
    val hasPremium: Boolean,
    val timeZone: String,
)
