/*
 * Raw stream settings, nested in StreamSettingsBean, holding a single HeaderBean.
 */
package com.valtavo.vpn.configuration.entities

data class RawSettingsBean (
    val header: HeaderBean
)
