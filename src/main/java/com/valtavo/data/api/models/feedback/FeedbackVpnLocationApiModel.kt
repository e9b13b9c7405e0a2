/*
 * Location of the feedback's VPN server; only countryCode can be reassigned.
 */
package com.valtavo.data.api.models.feedback

data class FeedbackVpnLocationApiModel (
    val city: String,
    val country: String,
    var countryCode: String,
)
