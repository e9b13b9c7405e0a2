/*
 * Describes the VPN server a feedback report concerns, with its location nested inside.
 */
package com.valtavo.data.api.models.feedback

import com.google.firebase.firestore.PropertyName

data class FeedbackVpnConnectionApiModel (
    val serverId: Long,
    val zoneId: String,
    val ip: String,
    @get:PropertyName("isFree")
    @set:PropertyName("isFree")
    var isFree: Boolean,
    val location: FeedbackVpnLocationApiModel,
)
