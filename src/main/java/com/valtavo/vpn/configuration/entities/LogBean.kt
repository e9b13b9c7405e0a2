/*
 * Log settings; loglevel defaults to "warning" and may also be null.
 */
package com.valtavo.vpn.configuration.entities

data class LogBean (
    var loglevel: String? = "warning"
)
